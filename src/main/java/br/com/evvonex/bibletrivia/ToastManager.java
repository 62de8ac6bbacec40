package br.com.evvonex.bibletrivia;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message as a Toast; duracao is the Toast duration the caller passes.
 */
public class ToastManager {

	public static void show(Context contexto, String mensagem, int duracao) {
		Toast.makeText(contexto, mensagem, duracao).show();
	}
}
