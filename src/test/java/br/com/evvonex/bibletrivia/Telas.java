package br.com.evvonex.bibletrivia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens screens from the menu as a user does, and lets the UI thread run what a click posts. */
class Telas {

	static <T extends Activity> T abrirPeloMenu(int botao, Class<T> tela) {
		IniciarApp.prepararHost();
		TelaMenuActivity menu = Robolectric.buildActivity(TelaMenuActivity.class).setup().get();
		menu.findViewById(botao).performClick();
		return Robolectric.buildActivity(tela, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static final String BANCOS = "/data/data/br.com.evvonex.bibletrivia/databases/";

	/** The first column of the first row that sql gives on the app's copy of arquivo. */
	static int consultar(String arquivo, String sql, String... valores) {
		SQLiteDatabase banco = SQLiteDatabase.openDatabase(BANCOS + arquivo, null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor cursor = banco.rawQuery(sql, valores)) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			banco.close();
		}
	}

	/** Runs sql on the app's copy of arquivo, as a past game or purchase would have left it. */
	static void gravar(String arquivo, String sql, Object... valores) {
		SQLiteDatabase banco = SQLiteDatabase.openDatabase(BANCOS + arquivo, null, SQLiteDatabase.OPEN_READWRITE);
		try {
			banco.execSQL(sql, valores);
		} finally {
			banco.close();
		}
	}

	/** The latest question dialog; the helps' "Loading..." spinners are passed over. */
	static AlertDialog dialogo() {
		List<Dialog> dialogos = ShadowDialog.getShownDialogs();
		for (int i = dialogos.size() - 1; i >= 0; i--) {
			if (dialogos.get(i) instanceof AlertDialog) {
				return (AlertDialog) dialogos.get(i);
			}
		}
		return null;
	}

	static String mensagem() {
		return ((TextView) dialogo().findViewById(android.R.id.message)).getText().toString();
	}

	/** The screens' clicks post from worker threads, so this waits until the condition holds. */
	static void clicar(View botao, BooleanSupplier ate) throws InterruptedException {
		botao.performClick();
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (ate.getAsBoolean()) {
				return;
			}
			Thread.sleep(5);
		}
		fail("the screen did not react to the click");
	}

	static void responder(boolean sim, BooleanSupplier ate) throws InterruptedException {
		clicar(dialogo().getButton(sim ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE), ate);
	}

	static BooleanSupplier novoDialogo() {
		AlertDialog anterior = dialogo();
		return () -> dialogo() != anterior;
	}
}
