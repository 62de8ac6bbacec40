/*
 * Opens the settings from the menu, checks the values the screen first shows, changes them and
 * closes it. btnSairConfig stores the values in tbparametrosv1.db and btnNarradora closes without
 * storing. The first test then opens the game to check it uses what was stored.
 */
package br.com.evvonex.bibletrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelaConfiguracoesActivityTest {

	private TelaConfiguracoesActivity config;

	private boolean marcado(int id) {
		return ((RadioButton) config.findViewById(id)).isChecked();
	}

	/**
	 * Switches all three choices to their other option and types the timer seconds, leaving the
	 * screen with changes to store or drop.
	 */
	private void mudar(String segundos) {
		((RadioButton) config.findViewById(R.id.rbSemCronometro)).setChecked(true);
		((RadioButton) config.findViewById(R.id.rbNao)).setChecked(true);
		((RadioButton) config.findViewById(R.id.rbDesabilitarBotoes)).setChecked(true);
		((EditText) config.findViewById(R.id.edtTempoCronometro)).setText(segundos);
	}

	private static int segundosGuardados() {
		return Telas.consultar("tbparametrosv1.db", "SELECT p_tempocronometro FROM tbcronometro");
	}

	@Test
	public void mostraOsValoresEOJogoUsaOsQueFecharGuardou() throws InterruptedException {
		config = Telas.abrirPeloMenu(R.id.btnconfiguracoes, TelaConfiguracoesActivity.class);
		assertTrue(marcado(R.id.rbcomCronometro));
		assertTrue(marcado(R.id.rbSim));
		assertTrue(marcado(R.id.rbNaoDesabilitarBotoes));
		assertEquals("30", ((EditText) config.findViewById(R.id.edtTempoCronometro)).getText().toString());

		mudar("15");
		Telas.clicar(config.findViewById(R.id.btnSairConfig), () -> config.isFinishing());

		TelaJogoActivity jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		assertEquals(View.INVISIBLE, jogo.findViewById(R.id.lncronometro).getVisibility());
		assertTrue(TelaJogoActivity.bBtnEnvelopes && TelaJogoActivity.bBtnColegas && TelaJogoActivity.bBtnCartas
				&& TelaJogoActivity.bBtnTelefone && TelaJogoActivity.bBtnPular);
		// With 15 s stored, the game is still open after 14 s and closing by 16 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		assertFalse(jogo.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(jogo.isFinishing());
	}

	@Test
	public void campoVazioGuardaDezSegundos() throws InterruptedException {
		config = Telas.abrirPeloMenu(R.id.btnconfiguracoes, TelaConfiguracoesActivity.class);

		mudar("");
		Telas.clicar(config.findViewById(R.id.btnSairConfig), () -> config.isFinishing());

		// An empty seconds field is stored as 10.
		assertEquals(10, segundosGuardados());
	}

	@Test
	public void segundosForaDoIntGuardamDezEOResto() throws InterruptedException {
		config = Telas.abrirPeloMenu(R.id.btnconfiguracoes, TelaConfiguracoesActivity.class);

		mudar("99999999999");
		Telas.clicar(config.findViewById(R.id.btnSairConfig), () -> config.isFinishing());

		// 99999999999 is beyond the int maximum of 2147483647, so 10 is stored, while the other
		// choices are still stored.
		assertEquals(10, segundosGuardados());
		assertEquals(1, Telas.consultar("tbparametrosv1.db", "SELECT count(*) FROM tbbotoesajuda WHERE p_botoesajuda = 'S'"));
	}

	@Test
	public void voltarFechaSemGuardar() throws InterruptedException {
		config = Telas.abrirPeloMenu(R.id.btnconfiguracoes, TelaConfiguracoesActivity.class);

		mudar("15");
		Telas.clicar(config.findViewById(R.id.btnNarradora), () -> config.isFinishing());

		// Closing with btnNarradora keeps the shown value 30 and stores no 'S' in tbbotoesajuda.
		assertEquals(30, segundosGuardados());
		assertEquals(0, Telas.consultar("tbparametrosv1.db", "SELECT count(*) FROM tbbotoesajuda WHERE p_botoesajuda = 'S'"));
	}
}
