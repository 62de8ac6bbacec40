/*
 * Drives the game's five helps (envelopes, friends, cards, pastor, skip) and the credits screen
 * under Robolectric. Each test opens the game from the menu, taps a help button, checks the
 * confirm text, answers Yes, then builds the screen the game started from that intent and works
 * it. State is shared through TelaJogoActivity's static fields (respostaCorreta, the bBtn flags)
 * and the tbibliaplacarv2.db tables: each help's jausou flag and the coins in tbmoedas. A first
 * use is free; once jausou is 1, the help costs 60, 40, 40, 70 or 80 coins, and one coin short
 * sends the player to the credits screen instead.
 */
package br.com.evvonex.bibletrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The five helps and the credits screen, each asked for from the game's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class AjudasTest {

	/**
	 * Answer panels in answer order, so answer n is PAINEIS[n - 1].
	 */
	private static final int[] PAINEIS = { R.id.lresposta1, R.id.lresposta2, R.id.lresposta3, R.id.lresposta4 };

	/**
	 * Card buttons in the same order as the card activity's alreadyUsed list, so position k in
	 * that list is the card CARTAS[k].
	 */
	private static final int[] CARTAS = { R.id.btcarzero, R.id.btcar1, R.id.btcar2, R.id.btcar3 };

	/**
	 * Set by each test before any helper runs, because the helpers read the game screen through
	 * it.
	 */
	private TelaJogoActivity jogo;

	private static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	/**
	 * The UPDATE has no WHERE, so it sets the coins on every row of tbmoedas.
	 */
	private static void guardarMoedas(int moedas) {
		Telas.gravar("tbibliaplacarv2.db", "UPDATE tbmoedas SET moedas = ?", moedas);
	}

	private static int moedasGuardadas() {
		return Telas.consultar("tbibliaplacarv2.db", "SELECT moedas FROM tbmoedas");
	}

	/**
	 * The table name is joined straight into the SQL, so only the fixed help table names are
	 * passed here.
	 */
	private static int jaUsou(String tabela) {
		return Telas.consultar("tbibliaplacarv2.db", "SELECT jausou FROM " + tabela);
	}

	/**
	 * Advances the paused main looper's clock so delayed posts due in that span run; 7.5 becomes
	 * 7500 ms. Without it, timed steps such as the pastor's bubbles never fire.
	 */
	private static void esperar(double segundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (segundos * 1000)));
	}

	/** A first use: the game's button shows its used icon and is off, the table is marked, no coin is taken. */
	private void conferirUsadaDeGraca(int botao, int icone, boolean usado, String tabela) {
		assertTrue(usado);
		// Comparing constant states checks that the button carries the same drawable resource, not
		// the same Drawable instance.
		assertEquals(jogo.getDrawable(icone).getConstantState(),
				jogo.findViewById(botao).getBackground().getConstantState());
		assertEquals(1, jaUsou(tabela));
		// Coins still read "0", which proves the first use took nothing.
		assertEquals("0", texto(jogo, R.id.txtmoedas));
	}

	/** Taps a help button, checks its question, says Yes and returns the screen the game opens. */
	private <T extends Activity> ActivityController<T> pedirAjuda(int botao, String pergunta, Class<T> tela)
			throws InterruptedException {
		Intent aberta = pedir(botao, pergunta);
		// Checking the class name first makes a wrong screen (for example the credits screen) fail
		// here rather than deep inside the help's own checks.
		assertEquals(tela.getName(), aberta.getComponent().getClassName());
		return Robolectric.buildActivity(tela, aberta).setup();
	}

	private Intent pedir(int botao, String pergunta) throws InterruptedException {
		Telas.clicar(jogo.findViewById(botao), Telas.novoDialogo());
		assertEquals(pergunta, Telas.mensagem());
		// Peeking waits without consuming the started intent, so the get on the next line still
		// returns it.
		Telas.responder(true, () -> shadowOf(jogo).peekNextStartedActivity() != null);
		return shadowOf(jogo).getNextStartedActivity();
	}

	/** Opens the first envelope and checks the chart: the right answer highest, or all empty. */
	private static void abrirEnvelope(TelaAjudaEnvelopeActivity envelope, int certa) throws InterruptedException {
		TextView resultado = envelope.findViewById(R.id.txtrespostagrafico);
		Telas.clicar(envelope.findViewById(R.id.btnenvelope1), () -> resultado.getText().length() > 0);
		ViewGroup grafico = envelope.findViewById(R.id.lngrafico);
		assertTrue(grafico.isShown() && grafico.getChildAt(0) instanceof GraphicalView);
		// Reads the private field mCurrentSeries by name, so renaming it in the envelope activity
		// breaks this check.
		XYSeries barras = ReflectionHelpers.getField(envelope, "mCurrentSeries");
		assertEquals(4, barras.getItemCount());
		// Bars are indexed 0 to 3 for answers 1 to 4.
		double certaY = barras.getY(certa - 1);
		double soma = 0;
		for (int i = 0; i < 4; i++) {
			soma += barras.getY(i);
			// Every other bar must be strictly lower than the right one, unless the envelope is
			// empty and all bars are 0. Example: certa 2 with bars 10, 70, 15, 5 passes; 10, 70,
			// 70, 0 fails.
			assertTrue(i == certa - 1 || barras.getY(i) < certaY || certaY == 0 && barras.getY(i) == 0);
		}
		// Full envelopes add up to 100; with the example above the text must read "70% chance of
		// being the answer 02".
		assertEquals(certaY == 0 ? 0 : 100, soma, 0);
		assertEquals(certaY == 0 ? "What a pity! Empty envelope." : (int) certaY + "% chance of being the answer 0" + certa,
				resultado.getText().toString());
		// Opening one envelope disables all three, so only one can be chosen.
		for (int id : new int[] { R.id.btnenvelope1, R.id.btnenvelope2, R.id.btnenvelope3 }) {
			assertFalse(envelope.findViewById(id).isEnabled());
		}
	}

	/** Taps skip, checks its question, says Yes and waits for the next question. */
	private void pular(String pergunta) throws InterruptedException {
		String questao = texto(jogo, R.id.txtpergunta);
		Telas.clicar(jogo.findViewById(R.id.btnpular), Telas.novoDialogo());
		assertEquals(pergunta, Telas.mensagem());
		// The skip has happened once the question text differs from the one saved before the tap.
		Telas.responder(true, () -> !texto(jogo, R.id.txtpergunta).equals(questao));
	}

	/** Turns the card that hides valor, waits the 2 s and returns how many answers it took away. */
	private int virarCarta(TelaAjudaCartasActivity cartas, int valor) throws InterruptedException {
		// Example: alreadyUsed [3, 0, 2, 1] and valor 2 give index 2, so btcar2 is tapped.
		List<Integer> valores = ReflectionHelpers.getField(cartas, "alreadyUsed");
		Telas.clicar(cartas.findViewById(CARTAS[valores.indexOf(valor)]), () -> !texto(cartas, R.id.textoccarta).isEmpty());
		esperar(2);
		// The card screen must be closing once the 2 s have passed.
		assertTrue(cartas.isFinishing());
		int escondidas = 0;
		for (int id : PAINEIS) {
			escondidas += jogo.findViewById(id).getVisibility() == View.INVISIBLE ? 1 : 0;
		}
		// Counts the hidden answer panels, which is how many answers the card removed.
		return escondidas;
	}

	/** Lets the pastor's bubbles appear, opens the reference and closes both screens. */
	private TelaAjudaReferenciaBiblicaActivity conversarComOPastor(TelaAjudaPastorActivity pastor)
			throws InterruptedException {
		// Covers the three bubbles, which appear 2.5 s apart, so respostapastor2 is visible before
		// it is tapped.
		esperar(7.5);
		Telas.clicar(pastor.findViewById(R.id.respostapastor2), () -> shadowOf(pastor).peekNextStartedActivity() != null);
		TelaAjudaReferenciaBiblicaActivity referencia = Robolectric
				.buildActivity(TelaAjudaReferenciaBiblicaActivity.class, shadowOf(pastor).getNextStartedActivity())
				.setup().get();
		// The reference screen is closed before the pastor screen, since the reference was opened
		// from the pastor.
		Telas.clicar(referencia.findViewById(R.id.btnsair), referencia::isFinishing);
		Telas.clicar(pastor.findViewById(R.id.btnsair), pastor::isFinishing);
		return referencia;
	}

	@Test
	public void envelopeMostraOGraficoDasRespostasEFicaUsado() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);

		// The right answer is read from the game's static field after the question is on screen.
		abrirEnvelope(pedirAjuda(R.id.btnenvelopes, "Envelopes help?", TelaAjudaEnvelopeActivity.class).get(),
				TelaJogoActivity.respostaCorreta);

		conferirUsadaDeGraca(R.id.btnenvelopes, R.drawable.icone_not1, TelaJogoActivity.bBtnEnvelopes, "tbenvelope");
	}

	@Test
	public void amigosDaoDozePalpitesEFechamNoCloseOuApos30s() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		// Saved before the friends screen opens, for the summary check below.
		int certa = TelaJogoActivity.respostaCorreta;
		ActivityController<TelaAjudaAmigosActivity> tela = pedirAjuda(R.id.btncolegas, "Ask some friends for help?",
				TelaAjudaAmigosActivity.class);
		TelaAjudaAmigosActivity amigos = tela.get();

		// Each of the twelve friends' hints must be a single answer number from 1 to 4.
		for (int id : new int[] { R.id.dica1, R.id.dica2, R.id.dica3, R.id.dica4, R.id.dica5, R.id.dica6, R.id.dica7,
				R.id.dica8, R.id.dica9, R.id.dica10, R.id.dica11, R.id.dica12 }) {
			assertTrue(texto(amigos, id).matches("[1-4]"));
		}
		String resumo = texto(amigos, R.id.txtresposta);
		// Only three summaries are valid, and "50% ... think it is" must name a wrong answer.
		assertTrue(resumo, resumo.equals("50% of the people answered: " + certa)
				|| resumo.equals("The opinions among friends are divided.")
				|| resumo.matches("50% of the people think it is: [1-4]") && !resumo.endsWith("" + certa));
		Telas.clicar(amigos.findViewById(R.id.btnsair), amigos::isFinishing);
		tela.destroy();
		conferirUsadaDeGraca(R.id.btncolegas, R.drawable.icone_not2, TelaJogoActivity.bBtnColegas, "tbigreja");

		// A second friends screen built from the same intent must stay open at 29.9 s and be
		// closing at 30 s.
		TelaAjudaAmigosActivity deNovo = Robolectric
				.buildActivity(TelaAjudaAmigosActivity.class, amigos.getIntent()).setup().get();
		esperar(29.9);
		assertFalse(deNovo.isFinishing());
		esperar(0.1);
		assertTrue(deNovo.isFinishing());
	}

	@Test
	public void cartaViradaTiraSeuValorDeRespostasErradasDoJogo() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		TelaAjudaCartasActivity cartas = pedirAjuda(R.id.btncartas, "Choose a card?", TelaAjudaCartasActivity.class).get();

		// Card value 2 hides exactly two panels, and the message pads the count as "02".
		assertEquals(2, virarCarta(cartas, 2));
		assertEquals("Congratulations...You eliminated 02 answers.", texto(cartas, R.id.textoccarta));
		// The panel of the right answer is never among those hidden.
		assertTrue(jogo.findViewById(PAINEIS[TelaJogoActivity.respostaCorreta - 1]).isShown());
		for (int id : CARTAS) {
			assertFalse(cartas.findViewById(id).isEnabled());
		}
		conferirUsadaDeGraca(R.id.btncartas, R.drawable.icone_not3, TelaJogoActivity.bBtnCartas, "tbcartas");
	}

	@Test
	public void pastorDaADicaEAbreAReferenciaBiblica() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		// Saved before the pastor screen opens, to build the expected texts.
		String pergunta = texto(jogo, R.id.txtpergunta);
		TelaAjudaPastorActivity pastor = pedirAjuda(R.id.btntelefone, "Call the church pastor?",
				TelaAjudaPastorActivity.class).get();
		int[] baloes = { R.id.respostapastor1, R.id.perguntaduvida2, R.id.respostapastor2 };

		// Each bubble is hidden until its 2.5 s pass, checked in order.
		for (int i = 0; i < baloes.length; i++) {
			assertFalse(pastor.findViewById(baloes[i]).isShown());
			esperar(2.5);
			assertTrue(pastor.findViewById(baloes[i]).isShown());
		}
		assertEquals("The question is: " + pergunta + " R.1-" + texto(jogo, R.id.btnresposta1) + ", R.2-"
				+ texto(jogo, R.id.btnresposta2) + ", R.3-" + texto(jogo, R.id.btnresposta3) + ", R.4-"
				+ texto(jogo, R.id.btnresposta4), texto(pastor, R.id.txtperguntaduvida));
		// The count of 1 means the jogo row for this question has a referencia_biblica that
		// appears inside the pastor's answer between ' look at: ' and ' if '.
		assertEquals(1, Telas.consultar("quizbiblico_env2.db",
				"SELECT count(*) FROM jogo WHERE pergunta = ? AND instr(?, ' look at: ' || referencia_biblica || ' if ') > 0",
				pergunta, texto(pastor, R.id.txtrespostaduvida)));
		assertTrue(pastor.findViewById(R.id.btnsair).isShown());

		TelaAjudaReferenciaBiblicaActivity referencia = conversarComOPastor(pastor);

		// The reference screen must show exactly this concatenation of parte_referencia and
		// referencia_biblica for the question's row.
		assertEquals(1, Telas.consultar("quizbiblico_env2.db", "SELECT count(*) FROM jogo WHERE pergunta = ? AND ? = "
				+ "' Part of the Bible: ' || parte_referencia || ' - Biblical reference: ' || referencia_biblica",
				pergunta, texto(referencia, R.id.textobiblia)));
		conferirUsadaDeGraca(R.id.btntelefone, R.drawable.icone_not4, TelaJogoActivity.bBtnTelefone, "tbpastor");
	}

	@Test
	public void pularSorteiaAProximaPergunta() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);

		pular("Skip this question?");

		// Skipping for the first time marks tbpular used and leaves the coins at 0.
		assertEquals(1, jaUsou("tbpular"));
		assertEquals("0", texto(jogo, R.id.txtmoedas));
	}

	@Test
	public void semMoedasOsCreditosDaoOVideoENaoVendem() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		// Marking the envelope used makes the next request cost 60, and 59 coins is one short.
		Telas.gravar("tbibliaplacarv2.db", "UPDATE tbenvelope SET jausou = 1");
		guardarMoedas(59);

		TelaMaisCreditosActivity creditos = pedirAjuda(R.id.btnenvelopes,
				"WARNING! THIS REQUEST HAS PRICE OF 60 COINS. Envelopes help?", TelaMaisCreditosActivity.class).get();
		assertTrue(creditos.findViewById(R.id.txtavisocreditos).isShown());
		assertEquals("59", texto(creditos, R.id.txtptmoedas));
		View video = creditos.findViewById(R.id.btnvideopremiado);
		// The video button shows only after pending main-looper work has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(video.isShown());

		// Watching the video adds 10 coins: 59 becomes 69 on screen and in the table.
		Telas.clicar(video, () -> texto(creditos, R.id.txtptmoedas).equals("69"));
		assertEquals(69, moedasGuardadas());
		for (int id : new int[] { R.id.btncompra30, R.id.btncompra60, R.id.btncompra100 }) {
			// Reset so the toast read below comes from this click and not an earlier one.
			ShadowToast.reset();
			Telas.clicar(creditos.findViewById(id), () -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("Request failed!", ShadowToast.getTextOfLatestToast());
		}
		// Failed purchases leave the stored coins at 69.
		assertEquals(69, moedasGuardadas());
		Telas.clicar(creditos.findViewById(R.id.btnsair), creditos::isFinishing);
		assertEquals("69", texto(jogo, R.id.txtmoedas));
	}

	@Test
	public void ajudaJaUsadaCobraSeuPrecoOuPedeMaisCreditos() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		// Parallel arrays: index i gives the same help's table, button, price and question.
		String[] tabelas = { "tbenvelope", "tbigreja", "tbcartas", "tbpastor", "tbpular" };
		int[] botoes = { R.id.btnenvelopes, R.id.btncolegas, R.id.btncartas, R.id.btntelefone, R.id.btnpular };
		int[] precos = { 60, 40, 40, 70, 80 };
		String[] perguntas = { "Envelopes help?", "Ask some friends for help?", "Choose a card?",
				"Call the church pastor?", "Skip this question?" };

		// For each help: price minus 1 coins opens the credits screen, and exactly the price runs
		// the help and leaves 0. Example for the pastor: 69 coins are refused, 70 are spent down
		// to 0.
		for (int i = 0; i < botoes.length; i++) {
			Telas.gravar("tbibliaplacarv2.db", "UPDATE " + tabelas[i] + " SET jausou = 1");
			String pergunta = "WARNING! THIS REQUEST HAS PRICE OF " + precos[i] + " COINS. " + perguntas[i];
			guardarMoedas(precos[i] - 1);
			assertEquals(TelaMaisCreditosActivity.class.getName(), pedir(botoes[i], pergunta).getComponent().getClassName());

			guardarMoedas(precos[i]);
			if (i == 0) {
				abrirEnvelope(pedirAjuda(botoes[i], pergunta, TelaAjudaEnvelopeActivity.class).get(),
						TelaJogoActivity.respostaCorreta);
			} else if (i == 1) {
				ActivityController<TelaAjudaAmigosActivity> amigos = pedirAjuda(botoes[i], pergunta, TelaAjudaAmigosActivity.class);
				Telas.clicar(amigos.get().findViewById(R.id.btnsair), amigos.get()::isFinishing);
				amigos.destroy();
			} else if (i == 2) {
				// Card value 0 removes no answer, so the panels are unchanged.
				virarCarta(pedirAjuda(botoes[i], pergunta, TelaAjudaCartasActivity.class).get(), 0);
			} else if (i == 3) {
				conversarComOPastor(pedirAjuda(botoes[i], pergunta, TelaAjudaPastorActivity.class).get());
			} else {
				pular(pergunta);
			}
			assertEquals("0", texto(jogo, R.id.txtmoedas));
			assertEquals(0, moedasGuardadas());
			assertEquals(1, jaUsou(tabelas[i]));
		}
	}

	@Test
	public void envelopeDaOMaiorValorARespostaCertaEmTodoSorteio() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		// One real request supplies the intent; each copy below overrides RESPOSTA_CORRETA, giving
		// 25 draws for each of the 4 answers.
		Intent pedido = pedir(R.id.btnenvelopes, "Envelopes help?");

		for (int certa = 1; certa <= 4; certa++) {
			for (int vez = 0; vez < 25; vez++) {
				abrirEnvelope(Robolectric.buildActivity(TelaAjudaEnvelopeActivity.class,
						new Intent(pedido).putExtra("RESPOSTA_CORRETA", certa)).setup().get(), certa);
			}
		}
	}

	@Test
	public void cartasNuncaEscondemARespostaCerta() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		Intent pedido = pedir(R.id.btncartas, "Choose a card?");

		for (int certa = 1; certa <= 4; certa++) {
			for (int valor = 0; valor <= 3; valor++) {
				// Panels are made visible again before each card, because the previous card hid
				// some of them.
				for (int id : PAINEIS) {
					jogo.findViewById(id).setVisibility(View.VISIBLE);
				}
				TelaAjudaCartasActivity cartas = Robolectric.buildActivity(TelaAjudaCartasActivity.class,
						new Intent(pedido).putExtra("RESPOSTA_CORRETA", certa)).setup().get();
				// For every right answer (1 to 4) and card value (0 to 3) the card hides exactly
				// valor panels, never the right one.
				assertEquals(valor, virarCarta(cartas, valor));
				assertTrue(jogo.findViewById(PAINEIS[certa - 1]).isShown());
			}
		}
	}
}
