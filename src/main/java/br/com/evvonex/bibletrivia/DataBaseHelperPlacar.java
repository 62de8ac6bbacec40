/*
 * Copies and opens a third prebuilt SQLite file that holds the score table and several
 * single-value tables, with the same CriarDataBase then abrirDataBase order as the other helpers.
 * Each xJogo method copies column 0 of the first row of its table into the given pojo, and the
 * matching retornaXJogo returns that pojo's field. The read must therefore come first, or the
 * pojo's earlier value (0 for a new pojo) is returned. An empty table leaves the pojo unchanged.
 * upGenericZeraTabela writes one value into a column across a whole table.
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

public class DataBaseHelperPlacar extends SQLiteOpenHelper {

	private static String DB_PATH = "/data/data/br.com.evvonex.bibletrivia/databases/";

	/**
	 * Used as the asset name and as the file name under DB_PATH.
	 */
	private static String DB_NAME = "tbibliaplacarv2.db";

	/**
	 * Set by abrirDataBase; every method below needs it to be non-null.
	 */
	public SQLiteDatabase dbQuery;

	private final Context dbContexto;

	public SimpleCursorAdapter dataSource;

	public DataBaseHelperPlacar(Context contexto) {

		super(contexto, DB_NAME, null, 1);
		this.dbContexto = contexto;
	}

	// Verificar a existencia...
	public void CriarDataBase() throws IOException {

		boolean dbExiste = checkDataBase();

		if (!dbExiste) {
			// Creates an empty file through the framework before copiarDataBase overwrites it with
			// the asset.
			this.getWritableDatabase();
			close();

			try {
				copiarDataBase();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Erro ao copiar...");
				// The IOException is rethrown as an Error and is not propagated.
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

		// Copies 1024 bytes at a time until read returns -1.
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
			// Creates the databases folder when absent, so the copy can create the file.
			if (!pathDir.exists()) {
				file.getParentFile().mkdirs();
				pathDir.mkdirs();
			}

		}

		return false;
	}

	public void abrirDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		// Opened read-write for the score inserts and column updates.
		dbQuery = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// Definir o UTF-8 como codificação para o texto
		dbQuery.execSQL("PRAGMA encoding = 'UTF-8'");
	}

	/**
	 * Inserts one score row with an explicit _id inside a transaction. A duplicate _id does not
	 * throw here, because SQLiteDatabase.insert reports failure by returning -1, and that return
	 * value is not checked.
	 */
	public void inserirPlacarJogadores(PlacarJogadoresPojo placarJogadoresPojo) {
		dbQuery.beginTransaction();
		try {
			// cria um map de valores, onde as colunas são as chaves
			ContentValues values = new ContentValues();
			values.put("_id", placarJogadoresPojo.get_id());
			values.put("nome", placarJogadoresPojo.getNome());
			values.put("pontos", placarJogadoresPojo.getPontos());
			// insere a linha
			dbQuery.insert("placar", null, values);

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}

	}

	/**
	 * Returns column 2 of the first placar row, or 0 when the table is empty; only one row is read
	 * even if several exist.
	 */
	public int totalPontosPlacarJogadores() {
		String selectQuery = "SELECT * FROM placar ";
		int result = 0;
		Cursor cursor = dbQuery.rawQuery(selectQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			result = cursor.getInt(2);
		}

		cursor.close();
		return result;
	}

	/**
	 * Copies column 0 of the first tbmoedas row into the pojo; with no rows the pojo keeps its
	 * value.
	 */
	public void moedasJogo(MoedasJogoPojo moedasJogoPojo) {
		String selectQuery = "SELECT * FROM tbmoedas";

		Cursor cursor = dbQuery.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				moedasJogoPojo.setMoedas(cursor.getInt(0));
			}
		} finally {
			cursor.close();
		}

	}

	/**
	 * Returns only what moedasJogo last stored, without reading the database.
	 */
	public int retornaMoedasJogo(MoedasJogoPojo moedasJogoPojo) {

		return moedasJogoPojo.getMoedas();
	}

	/**
	 * Same first-row, column 0 read, here from tbenvelope.
	 */
	public void envelopeJogo(EnvelopeJogoPojo envelopeJogoPojo) {
		String selectQuery = "SELECT * FROM tbenvelope";

		Cursor cursor = dbQuery.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				envelopeJogoPojo.setJausou(cursor.getInt(0));
			}
		} finally {
			cursor.close();
		}

	}

	public int retornaEnvelopeJogo(EnvelopeJogoPojo envelopeJogoPojo) {

		return envelopeJogoPojo.getJausou();
	}

	/**
	 * Same first-row, column 0 read, here from tbigreja.
	 */
	public void igrejaJogo(IgrejaJogoPojo igrejaJogoPojo) {
		String selectQuery = "SELECT * FROM tbigreja";

		Cursor cursor = dbQuery.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				igrejaJogoPojo.setJausou(cursor.getInt(0));
			}
		} finally {
			cursor.close();
		}

	}

	public int retornaIgrejaJogo(IgrejaJogoPojo igrejaJogoPojo) {

		return igrejaJogoPojo.getJausou();
	}

	/**
	 * Same first-row, column 0 read, here from tbcartas.
	 */
	public void cartasJogo(CartasJogoPojo cartasJogoPojo) {
		String selectQuery = "SELECT * FROM tbcartas";

		Cursor cursor = dbQuery.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				cartasJogoPojo.setJausou(cursor.getInt(0));
			}
		} finally {
			cursor.close();
		}

	}

	public int retornaCartasJogo(CartasJogoPojo cartasJogoPojo) {

		return cartasJogoPojo.getJausou();
	}

	/**
	 * Same first-row, column 0 read, here from tbpastor.
	 */
	public void pastorJogo(PastorJogoPojo pastorJogoPojo) {
		String selectQuery = "SELECT * FROM tbpastor";

		Cursor cursor = dbQuery.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				pastorJogoPojo.setJausou(cursor.getInt(0));
			}
		} finally {
			cursor.close();
		}

	}

	public int retornaPastorJogo(PastorJogoPojo pastorJogoPojo) {

		return pastorJogoPojo.getJausou();
	}

	/**
	 * Same first-row, column 0 read, here from tbpular.
	 */
	public void pularJogo(PularJogoPojo pularJogoPojo) {
		String selectQuery = "SELECT * FROM tbpular";

		Cursor cursor = dbQuery.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				pularJogoPojo.setJausou(cursor.getInt(0));
			}
		} finally {
			cursor.close();
		}

	}

	public int retornaPularJogo(PularJogoPojo pularJogoPojo) {

		return pularJogoPojo.getJausou();
	}

	/**
	 * Same first-row, column 0 read, here from tbmaiscreditos.
	 */
	public void maisCreditosJogo(MaisCreditosJogoPojo maisCreditosJogoPojo) {
		String selectQuery = "SELECT * FROM tbmaiscreditos";

		Cursor cursor = dbQuery.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				maisCreditosJogoPojo.setJausou(cursor.getInt(0));
			}
		} finally {
			cursor.close();
		}

	}

	public int retornaMaisCreditosJogo(MaisCreditosJogoPojo maisCreditosJogoPojo) {

		return maisCreditosJogoPojo.getJausou();
	}
	
	/**
	 * Writes p_valor into p_coluna on every row of p_tabela, using whatever value is passed (for
	 * example 0). Table and column names go into the SQL as given.
	 */
	public void upGenericZeraTabela(String p_tabela, String p_coluna, long p_valor) {
		// The update runs in a transaction, so if it throws, endTransaction rolls it back.
		dbQuery.beginTransaction();
		try {

			ContentValues values = new ContentValues();

			// p_valor is stored as a long value in the column.
			values.put(p_coluna, p_valor);

			dbQuery.update(p_tabela, values, null, null);

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}
		
	}
	
		
	

}
