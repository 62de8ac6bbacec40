/*
 * Gives the quiz screens access to a prebuilt SQLite file shipped in the app assets. CriarDataBase
 * copies it into the databases folder on first run, and abrirDataBase opens it into dbQuery. Every
 * query method then works through that shared handle, so abrirDataBase must run before any of
 * them. Questions come from table jogo: each is drawn at random per language and level and flagged
 * ja_foi = "S" once drawn, so it is not repeated until updatePalavrasNull resets the flags. Small
 * tables hold a narrator flag, a rating counter, a port_ing string and rows of tbtextodia.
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
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * Fixed absolute folder used for copying and opening. DB_NAME is both the asset file name and
	 * the target file name.
	 */
	private static String DB_PATH = "/data/data/br.com.evvonex.bibletrivia/databases/";

	private static String DB_NAME = "quizbiblico_env2.db";

	/**
	 * Null until abrirDataBase runs. Every query and update method dereferences it, and close
	 * closes it.
	 */
	public SQLiteDatabase dbQuery;

	private final Context dbContexto;

	public SimpleCursorAdapter dataSource;

	public DataBaseHelper(Context contexto) {

		// Version 1 with empty onCreate and onUpgrade, so the schema comes entirely from the
		// copied asset file.
		super(contexto, DB_NAME, null, 1);
		this.dbContexto = contexto;
	}

	// Verificar a existencia...
	public void CriarDataBase() throws IOException {

		// When the file is missing, checkDataBase also creates its parent folder.
		boolean dbExiste = checkDataBase();

		if (!dbExiste) {
			// Opening and closing once makes the framework create the database file, which
			// copiarDataBase then overwrites with the asset bytes.
			this.getWritableDatabase();
			close();

			try {
				copiarDataBase();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Erro ao copiar...");
				// Copy failures become an unchecked Error, so callers never see the IOException
				// from here.
				throw new Error("Erro ao copiar o Banco de Dados!");
			}
		} else {
			Log.i(this.getClass().toString(), "Já existe database");
		}

	}

	public void ReCriarDataBase() throws IOException {

		// Only opens the helper's own framework connection; dbQuery is not set by this.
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

		// Copies 1024 bytes at a time; read returns -1 at end of stream, which stops the loop.
		byte[] mBuffer = new byte[1024];
		int mLength;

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

		// Returns true only when the file already exists. Otherwise it makes sure the parent
		// folder exists, so the later copy can create the file.
		File file = dbContexto.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return true;
		} else {

			File pathDir = file.getParentFile();
			if (!pathDir.exists()) {
				file.getParentFile().mkdirs();
				pathDir.mkdirs();
			}

		}

		return false;
	}

	public void abrirDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		// Opened read-write because the game updates ja_foi, counters and settings in this file.
		dbQuery = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// Definir o UTF-8 como codificação para o texto
		dbQuery.execSQL("PRAGMA encoding = 'UTF-8'");
	}

	/**
	 * Joins the first three selected columns of every row as "a - b - c", so colunas must name at
	 * least three columns. With values 7, x and y a row becomes "7 - x - y". An empty table yields
	 * an empty list.
	 */
	public List<String> selecionaTodos(String tabela, String ordenar,
			String... colunas) {
		final List<String> cursor_guardar = new ArrayList<String>();

		Cursor cursor = dbQuery.query(tabela, colunas, null, null, null, null,
				ordenar);

		if (cursor.moveToFirst()) {
			do {

				cursor_guardar.add(cursor.getString(0) + " - "
						+ cursor.getString(1) + " - " + cursor.getString(2));

			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed())
			cursor.close();
		return cursor_guardar;
	}

	public void updateNarradora(int _id, int comvoz) {
		// Each write runs in its own transaction and is committed only if update returns without
		// throwing; otherwise endTransaction rolls it back.
		dbQuery.beginTransaction();
		try {

			ContentValues values = new ContentValues();

			values.put("comvoz", comvoz);

			// Only the row whose _id matches is changed; _id is passed as a bound string argument.
			dbQuery.update("tbnarradora", values, "_id = ?",
					new String[] { _id + "" });

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}

	}

	/**
	 * Returns column 1 of the first tbnarradora row, or 0 when the table is empty.
	 */
	public int returnNarradora() {
		String selectQuery = "SELECT * FROM tbnarradora ";
		int result = 0;
		Cursor cursor = dbQuery.rawQuery(selectQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			result = cursor.getInt(1);
		}

		cursor.close();
		return result;
	}

	public void updatePalavraJafoi(long _id) {
		dbQuery.beginTransaction();
		try {

			ContentValues values = new ContentValues();

			values.put("ja_foi", "S");

			// Marks one question as used, so the ja_foi filter in sorteiaPergunta and
			// selecionaTodasPerguntas skips it.
			dbQuery.update("jogo", values, "_id = ?", new String[] { _id + "" });

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}

	}

	public void updatePalavrasNull() {
		dbQuery.beginTransaction();
		try {

			ContentValues values = new ContentValues();

			values.put("ja_foi", "N");

			// There is no where clause, so every question row in every language becomes eligible
			// again.
			dbQuery.update("jogo", values, null, null);

			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}

	}

	public void excluirPlacarJogadores() {

		dbQuery.beginTransaction();

		try {
			// Deletes all rows of placar in this database file.
			dbQuery.delete("placar", null, null);
			dbQuery.setTransactionSuccessful();
		} finally {
			dbQuery.endTransaction();
		}

	}

	/**
	 * Picks one random row of tbtextodia and returns its first column, or an empty string when the
	 * table has no rows.
	 */
	public String selectVersiculo() {
		String RESULT = "";
		SQLiteDatabase db = this.dbQuery;
		String query = "SELECT * FROM tbtextodia ORDER BY RANDOM() LIMIT 1";
		Cursor cursor = db.rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {

				RESULT = cursor.getString(0);

			}
		} finally {
			cursor.close();
		}
		return RESULT;
	}

	@Override
	public synchronized void close() {
		// para fechar o database...
		if (dbQuery != null)
			dbQuery.close();

		// dbQuery is a separate connection from the helper's own, so both are closed.
		super.close();
	}

	/**
	 * Fills bibliaPojo from one random unused question that matches the language and level and has
	 * a non-null parte_referencia. It reads columns 0 to 12 by position, so the column order of
	 * jogo must stay as it is. The pojo's id is then marked as used.
	 */
	public void sorteiaPergunta(BibliaPojo bibliaPojo, int ligua, int nivel) {

		String selectQuery = "SELECT * FROM jogo WHERE lingua = "
				+ retornaWhere(ligua)
				+ " AND ja_foi<>\"S\" AND  parte_referencia not null "
				+ " AND nivel = " + nivel + " ORDER BY RANDOM() LIMIT 1 ";
		SQLiteDatabase db = this.dbQuery;

		Cursor cursor = db.rawQuery(selectQuery, null);

		try {
			if (cursor.moveToFirst()) {

				bibliaPojo.setId(cursor.getInt(0));
				bibliaPojo.setPergunta(cursor.getString(1));
				bibliaPojo.setResposta1(cursor.getString(2));
				bibliaPojo.setResposta2(cursor.getString(3));
				bibliaPojo.setResposta3(cursor.getString(4));
				bibliaPojo.setResposta4(cursor.getString(5));
				bibliaPojo.setResposta_correta(cursor.getInt(6));
				bibliaPojo.setNivel(cursor.getInt(7));
				bibliaPojo.setJa_foi(cursor.getString(8));
				bibliaPojo.setLigua(cursor.getString(9));
				bibliaPojo.setReferencia_biblica(cursor.getString(10));
				bibliaPojo.setParte_referencia(cursor.getString(11));
				bibliaPojo.setBonus_extra(cursor.getInt(12));

			}

			updatePalavraJafoi(bibliaPojo.getId());
		} finally {
			cursor.close();
		}

	}

	/**
	 * Counts unused questions for a language across all levels. With 10 rows for that language and
	 * 3 of them marked "S", it returns 7.
	 */
	public int selecionaTodasPerguntas(int ligua) {
		int caso = 0;
		String selectQuery = "SELECT count(*)as total "
				+ "FROM jogo  WHERE lingua = " + retornaWhere(ligua)
				+ " AND ja_foi <>\"S\" ";
		SQLiteDatabase db = this.dbQuery;

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			caso = cursor.getInt(0);
		}

		cursor.close();
		return caso;
	}

	public int respostaCorreta(BibliaPojo bibliaPojo) {

		return bibliaPojo.getResposta_correta();
	}

	public String referenciaBiblica(BibliaPojo bibliaPojo) {
		return bibliaPojo.getReferencia_biblica();
	}

	public String parte_referencia(BibliaPojo bibliaPojo) {
		return bibliaPojo.getParte_referencia();
	}

	/**
	 * Increments the stored count and returns it, reading the value from column 1 of the first
	 * row. With quantidade 3 it writes and returns 4; with no row it inserts 1 and returns 1.
	 */
	public int totalAvalieJogo() {
		int total = 0;
		String selectQuery = "SELECT * FROM avaliejogo ";
		SQLiteDatabase db = this.dbQuery;

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			total = cursor.getInt(1);
			total++;
			updateAvalieJogo(total);

		} else {
			total = 1;
			inserirAvalieJogo(total);
		}

		cursor.close();
		return total;
	}

	public void updateAvalieJogo(int quantidade) {
		dbQuery.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("_id", quantidade);
			values.put("quantidade", quantidade);
			// Updates every row, setting both _id and quantidade to the new count.
			dbQuery.update("avaliejogo", values, null, null);
			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}

	}

	public void inserirAvalieJogo(int quantidade) {
		dbQuery.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("quantidade", quantidade);
			dbQuery.insert("avaliejogo", null, values);
			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}

	}

	public void excluirAvalieJogo() {

		dbQuery.beginTransaction();

		try {
			dbQuery.delete("avaliejogo", null, null);
			dbQuery.setTransactionSuccessful();
		} finally {
			dbQuery.endTransaction();
		}

	}
	
	/**
	 * Returns column 0 of the first porting row, or null (not an empty string) when the table is
	 * empty.
	 */
	public String selectPort_Ing() {
		String result = null;
		String selectQuery = "SELECT * FROM porting ";
		Cursor cursor = dbQuery.rawQuery(selectQuery, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			result = cursor.getString(0);
		}

		cursor.close();
		return result;
	}
	
	public void inserirPort_Ing(String port_ing) {
		dbQuery.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("port_ing", port_ing);
			// Adds a row without removing existing ones; selectPort_Ing reads only the first row
			// returned.
			dbQuery.insert("porting", null, values);
			dbQuery.setTransactionSuccessful();

		} finally {
			dbQuery.endTransaction();
		}

	}
	
	public void excluirPort_Ing() {

		dbQuery.beginTransaction();

		try {
			dbQuery.delete("porting", null, null);
			dbQuery.setTransactionSuccessful();
		} finally {
			dbQuery.endTransaction();
		}

	}

	// Valor da coluna "lingua" para o indice do idioma
	private String retornaWhere(int ligua) {

		// Indexes 0 to 5 each map to a quoted language name that is spliced into the SQL text; any
		// other index leaves this null.
		String where = null;

		if (ligua == 0) {
			where = " \"Português\" ";
		} else if (ligua == 1) {
			where = " \"Inglês\" ";
		} else if (ligua == 2) {
			where = " \"Espanhol\" ";
		} else if (ligua == 3) {
			where = " \"Francês\" ";
		} else if (ligua == 4) {
			where = " \"Indonésia\" ";
		} else if (ligua == 5) {
			where = " \"Italia\" ";
		}

		return where;
	}

}
