/*
 * Copies and opens a second prebuilt SQLite file of game settings, using the same first-run order
 * as DataBaseHelper: CriarDataBase, then abrirDataBase to set dbQuery, then the select and update
 * methods. Each setting lives in its own table (tbcronometro, tbpausarcron or tbbotoesajuda).
 * Settings are read from the first row only and written to every row. Reads fall back to an empty
 * string or 0 when a table is empty.
 */
package br.com.evvonex.bibletrivia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.SimpleCursorAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelperParametros extends SQLiteOpenHelper {

	private static String DB_PATH = "/data/data/br.com.evvonex.bibletrivia/databases/";
	
	/**
	 * Also the asset name copied by copiarDataBase; abrirDataBase opens the file of this name
	 * under DB_PATH.
	 */
	private static String DB_NAME = "tbparametrosv1.db";

	public SQLiteDatabase dbQuery;

	private final Context dbContexto;

	public SimpleCursorAdapter dataSource;

	public DataBaseHelperParametros(Context contexto) {

		super(contexto, DB_NAME, null, 1);
		this.dbContexto = contexto;
	}
	

	//Verificar a existencia...
	public void CriarDataBase() throws IOException {

		// A missing file is created empty by the framework, closed, then overwritten with the
		// asset copy. An existing file is kept, so a changed asset under the same name does not
		// replace it.
		boolean dbExiste = checkDataBase();

		if (!dbExiste) {
			this.getWritableDatabase();
			close();

			try {
				copiarDataBase();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Erro ao copiar...");
				throw new Error("Erro ao copiar o Banco de Dados!");
			}
		} else {
			Log.i(this.getClass().toString(), "Já existe database");
		}

	}

	public void ReCriarDataBase() throws IOException {

		this.getReadableDatabase();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// é necessario este metodo e ele deve ser vazio
		
	}

	private void copiarDataBase() throws IOException {

		// Criar o database na pasta data/data
		InputStream mInput = dbContexto.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream mOutput = new FileOutputStream(outFileName);

		byte[] mBuffer = new byte[1024];
		int mLength;

		// Copies in 1024-byte chunks until read returns -1.
		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
		}

		mOutput.flush();
		mOutput.close();
		mInput.close();

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
		// é necessario este metodo e ele deve ser vazio
		
	}

	private boolean checkDataBase() {
		
		File file = dbContexto.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return true;
		} else {

			File pathDir = file.getParentFile();
			// Creates the databases folder when absent, so FileOutputStream can create the file
			// there.
			if (!pathDir.exists()) {
				file.getParentFile().mkdirs();
				pathDir.mkdirs();
			}

		}
		
		return false;
	}
	

	public void abrirDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		dbQuery = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// Definir o UTF-8 como codificação para o texto
		dbQuery.execSQL("PRAGMA encoding = 'UTF-8'");
	}

	
	/**
	 * Returns column 0 of the first tbcronometro row as text, or an empty string when the table is
	 * empty.
	 */
	public String selectCronometro() {
		String result = "";
		String selectQuery = "SELECT * FROM tbcronometro ";
		Cursor cursor = dbQuery.rawQuery(selectQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			result = cursor.getString(0);
		}

		cursor.close();
		return result;
	}
	/**
	 * Reads the same table as selectCronometro, but takes column 1 as an int, or 0 when the table
	 * is empty.
	 */
	public int selectTempoCronometro() {
		int result = 0;
		String selectQuery = "SELECT * FROM tbcronometro ";
		Cursor cursor = dbQuery.rawQuery(selectQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			result = cursor.getInt(1);
		}

		cursor.close();
		return result;
	}
	/**
	 * Column 0 of the first tbpausarcron row, or an empty string.
	 */
	public String selectPausarCron() {
		String result = "";
		String selectQuery = "SELECT * FROM tbpausarcron ";
		Cursor cursor = dbQuery.rawQuery(selectQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			result = cursor.getString(0);
		}

		cursor.close();
		return result;
	}
	/**
	 * Column 0 of the first tbbotoesajuda row, or an empty string.
	 */
	public String selectBotoesAjuda() {
		String result = "";
		String selectQuery = "SELECT * FROM tbbotoesajuda ";
		Cursor cursor = dbQuery.rawQuery(selectQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			result = cursor.getString(0);
		}

		cursor.close();
		return result;
	}
	
	public void updateManipulaCronometro(String p_cronometro) {
		dbQuery.beginTransaction();
		try {

			ContentValues values = new ContentValues();

			values.put("p_cronometro", p_cronometro);

			// There is no where clause, so p_cronometro is set on every row of tbcronometro.
			dbQuery.update("tbcronometro", values, null, null);

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}
		
	}
	
	/**
	 * selectTempoCronometro reads this table by column position, not by the name written here.
	 */
	public void updateManipulaTempoCronometro(int p_tempocronometro) {
		dbQuery.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("p_tempocronometro", p_tempocronometro);
			dbQuery.update("tbcronometro", values, null, null);

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}
		
	}

	public void updateManipulaPausarCron(String p_pausarcron) {
		dbQuery.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("p_pausarcron", p_pausarcron);
			// Writes every row of tbpausarcron, which selectPausarCron reads back from the first
			// row.
			dbQuery.update("tbpausarcron", values, null, null);

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}
		
	}
	public void updateManipulaBotoesAjuda(String p_botoesajuda) {
		dbQuery.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("p_botoesajuda", p_botoesajuda);
			// Writes every row of tbbotoesajuda, which selectBotoesAjuda reads back from the first
			// row.
			dbQuery.update("tbbotoesajuda", values, null, null);

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}
		
	}
	
}
