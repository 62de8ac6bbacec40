package br.com.evvonex.bibletrivia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app under Robolectric as a device would: the splash, its 8 s and 1.5 s, then the
 * screen it opens. Run it with the README's start command; the test run skips it (not *Test).
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarApp {

	/** The host's part: the folder the helpers copy their databases to, and the theme's media. */
	static void prepararHost() {
		new File("/data/data/br.com.evvonex.bibletrivia/databases/").mkdirs();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://br.com.evvonex.bibletrivia/" + R.raw.temajogomilhao),
				new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Launches the splash, lets its time pass and returns the intent it starts. */
	static Intent abrirPelaAbertura() throws InterruptedException {
		prepararHost();
		TelaInicialActivity abertura = Robolectric.buildActivity(TelaInicialActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		Intent aberta = null;
		for (int i = 0; i < 100 && aberta == null; i++) {
			Thread.sleep(100);
			aberta = shadowOf(abertura).getNextStartedActivity();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return aberta;
	}

	@Test
	public void iniciar() throws InterruptedException {
		Intent aberta = abrirPelaAbertura();
		TelaMenuActivity menu = Robolectric.buildActivity(TelaMenuActivity.class, aberta).setup().get();
		System.out.println("Screen: " + menu.getClass().getSimpleName());
		ViewGroup tela = (ViewGroup) menu.findViewById(android.R.id.content);
		imprimirBotoes(tela);
	}

	private static void imprimirBotoes(View view) {
		if (view instanceof Button) {
			System.out.println("  button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				imprimirBotoes(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
