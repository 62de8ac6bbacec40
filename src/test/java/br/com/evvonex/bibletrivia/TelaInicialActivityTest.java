/*
 * Checks the splash screen: left alone it opens the menu after its delays. Leaving it at 5 s,
 * before its 8 s, and then letting the looper clock pass 8 s, plus a real 2 s wait and a final
 * idle, starts no screen at all.
 */
package br.com.evvonex.bibletrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TelaInicialActivityTest {

	@Test
	public void aberturaAbreOMenu() throws InterruptedException {
		Intent aberta = IniciarApp.abrirPelaAbertura();

		assertEquals(TelaMenuActivity.class.getName(), aberta.getComponent().getClassName());
	}

	@Test
	public void voltarAntesDosOitoSegundosNaoAbreOMenu() throws InterruptedException {
		IniciarApp.prepararHost();
		ActivityController<TelaInicialActivity> abertura = Robolectric.buildActivity(TelaInicialActivity.class).setup();
		// 5 s is before the 8 s mark; the following 4 s carry the clock past it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		abertura.get().onBackPressed();
		abertura.pause().stop().destroy();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Thread.sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(shadowOf(abertura.get()).getNextStartedActivity());
	}
}
