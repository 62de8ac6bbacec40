package br.com.evvonex.bibletrivia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelaInicialActivityTest {

	@Test
	public void aberturaAbreOMenu() throws InterruptedException {
		Intent aberta = IniciarApp.abrirPelaAbertura();

		assertEquals(TelaMenuActivity.class.getName(), aberta.getComponent().getClassName());
	}
}
