/*
 * Drives the quiz screen through Robolectric as a player would: each test opens it from the menu,
 * answers through its dialogs with the Telas helpers, and checks the labels, the level of the
 * shown question in quizbiblico_env2.db and the rows left in tbibliaplacarv2.db. Each click is
 * followed by polling the main looper until a new dialog or a changed view appears. The static
 * respostaCorreta of TelaJogoActivity names the right button, 1 to 4, for the question on screen,
 * so it must be read before the next question replaces it.
 */
package br.com.evvonex.bibletrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TelaJogoActivityTest {

	/**
	 * Kept in button order, so answer number n of respostaCorreta is at index n - 1.
	 */
	private static final int[] RESPOSTAS = { R.id.btnresposta1, R.id.btnresposta2, R.id.btnresposta3, R.id.btnresposta4 };

	private TelaJogoActivity jogo;

	private String texto(int id) {
		return ((TextView) jogo.findViewById(id)).getText().toString();
	}

	private int nivelDaPergunta() {
		// consultar returns the level of the first row whose question text matches the one on
		// screen.
		return Telas.consultar("quizbiblico_env2.db", "SELECT nivel FROM jogo WHERE pergunta = ?", texto(R.id.txtpergunta));
	}

	private static int linhasDoPlacar() {
		return Telas.consultar("tbibliaplacarv2.db", "SELECT count(*) FROM placar");
	}

	private void escolher(boolean certa) throws InterruptedException {
		// A wrong pick is the next button round: correct 4 gives 4 % 4 + 1 = 1 and correct 2 gives
		// 3, so it never equals the right one.
		int escolhida = certa ? TelaJogoActivity.respostaCorreta : TelaJogoActivity.respostaCorreta % 4 + 1;
		// novoDialogo captures the current dialog before the click, so the wait ends once the
		// confirmation dialog replaces it.
		Telas.clicar(jogo.findViewById(RESPOSTAS[escolhida - 1]), Telas.novoDialogo());
		assertTrue(Telas.mensagem().endsWith("Is that your final answer?"));
	}

	/** The question shown is of the level, new in this game, on the level's background. */
	private void conferirPergunta(int nivel, Set<String> perguntas) {
		// Index 0 is unused so that levels 1 to 4 pick their own background.
		int[] fundos = { 0, R.drawable.icone_level1, R.drawable.icone_level2, R.drawable.icone_level3, R.drawable.icone_level4 };
		assertEquals(nivel, nivelDaPergunta());
		// Constant states are compared because getDrawable builds a new Drawable each call, while
		// drawables of one resource share their constant state.
		assertEquals(jogo.getDrawable(fundos[nivel]).getConstantState(),
				jogo.findViewById(R.id.lnniveljogo).getBackground().getConstantState());
		// add returns false for a question already seen, which fails the test.
		assertTrue(perguntas.add(texto(R.id.txtpergunta)));
	}

	/** Answers right, confirms and says Yes to "Continue?". */
	private void acertar() throws InterruptedException {
		escolher(true);
		Telas.responder(true, Telas.novoDialogo());
		assertTrue(Telas.mensagem().endsWith("Continue?"));
		String pergunta = texto(R.id.txtpergunta);
		// The wait ends only when a different question text is shown, so the caller's next check
		// sees the new question.
		Telas.responder(true, () -> !texto(R.id.txtpergunta).equals(pergunta));
	}

	@Test
	public void jogoAbertoPeloMenuMostraPerguntaRespostasEContagem() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);

		assertEquals("0", texto(R.id.txtmoedas));
		assertEquals(1, nivelDaPergunta());
		for (int id : RESPOSTAS) {
			assertFalse(texto(id).isEmpty());
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("27", texto(R.id.cronometro));

		escolher(true);
		Telas.responder(true, Telas.novoDialogo());
		assertEquals("100", texto(R.id.txtpontos));
		assertEquals("Correct answer. Next question is worth 500 pontos. Continue?", Telas.mensagem());
		// No on "Continue?" closes the screen.
		Telas.responder(false, () -> jogo.isFinishing());
	}

	@Test
	public void jogoInteiroSobeOsNiveisDaAsMoedasENaoRepetePergunta() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		Set<String> perguntas = new HashSet<>();
		// Eleven right answers: five at level 1, four at level 2 and two at level 3.
		int[] niveis = { 1, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3 };

		for (int nivel : niveis) {
			conferirPergunta(nivel, perguntas);
			acertar();
		}
		assertEquals("2.000.000", texto(R.id.txtpontos));
		assertEquals("15", texto(R.id.txtmoedas));
		assertTrue(TelaJogoActivity.bBtnEnvelopes);
		// 23 more level-4 answers, then a 35th question, 11 + 23 + 1, whose confirmation ends the
		// game.
		for (int i = 0; i < 23; i++) {
			conferirPergunta(4, perguntas);
			acertar();
		}
		conferirPergunta(4, perguntas);
		escolher(true);
		// This wait ends on the score row in placar, not on a dialog.
		Telas.responder(true, () -> linhasDoPlacar() == 1);

		assertEquals("2.145.000.000", texto(R.id.txtpontos));
		assertEquals("255", texto(R.id.txtmoedas));
		assertEquals(255, Telas.consultar("tbibliaplacarv2.db", "SELECT moedas FROM tbmoedas"));
		assertEquals(2145000000, Telas.consultar("tbibliaplacarv2.db", "SELECT pontos FROM placar"));
	}

	@Test
	public void respostaErradaMostraACertaGravaOsPontosEJogaDeNovo() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		acertar();
		acertar();
		// Read before the wrong answer, since the message names this number.
		int certa = TelaJogoActivity.respostaCorreta;

		escolher(false);
		Telas.responder(true, Telas.novoDialogo());
		assertEquals("Incorrect answer. The correct answer would be nº: " + certa
				+ ". You recieved: 500 points in the game. Play Again?", Telas.mensagem());
		// The score row is already written before Play Again is answered.
		assertEquals(1, linhasDoPlacar());

		// Yes on Play Again resets the score to 0 and restarts at level 1.
		Telas.responder(true, () -> texto(R.id.txtpontos).equals("0"));
		assertEquals(1, nivelDaPergunta());
		acertar();
		Telas.clicar(jogo.findViewById(R.id.btnsair), Telas.novoDialogo());
		assertEquals(jogo.getString(R.string.texto_sair_jogo), Telas.mensagem());
		Telas.responder(true, () -> jogo.isFinishing());
		assertEquals(2, linhasDoPlacar());
		// ORDER BY _id DESC reads the newest row, the 100 of the single right answer after the
		// restart.
		assertEquals(100, Telas.consultar("tbibliaplacarv2.db", "SELECT pontos FROM placar ORDER BY _id DESC"));
	}

	@Test
	public void respostaErradaSemJogarDeNovoGravaUmaLinhaSo() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		acertar();

		escolher(false);
		Telas.responder(true, Telas.novoDialogo());
		Telas.responder(false, () -> jogo.isFinishing());

		// No on Play Again writes no extra row.
		assertEquals(1, linhasDoPlacar());
	}

	@Test
	public void respostaErradaAcimaDoMilhaoPerdeTudo() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		// Eleven right answers reach 2.000.000, as the full-game test shows, so the wrong one
		// falls above the million.
		for (int i = 0; i < 11; i++) {
			acertar();
		}

		escolher(false);
		Telas.responder(true, Telas.novoDialogo());
		assertTrue(Telas.mensagem().endsWith("You lost all your points. Play Again?"));
		Telas.responder(false, () -> jogo.isFinishing());

		assertEquals(0, linhasDoPlacar());
	}

	@Test
	public void tempoEsgotadoMostraOFimEFecha() {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);

		// 31 seconds of looper time run the countdown out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

		assertEquals("The End!", ShadowToast.getTextOfLatestToast());
		assertTrue(jogo.isFinishing());
	}

	@Test
	public void botaoDeSomTocaEPausaOTema() throws InterruptedException {
		jogo = Telas.abrirPeloMenu(R.id.btnjogar, TelaJogoActivity.class);
		// ReflectionHelpers reads the screen's private temaJogo player.
		MediaPlayer tema = ReflectionHelpers.getField(jogo, "temaJogo");
		Button som = jogo.findViewById(R.id.btnsom);
		// mTick is a static of the menu screen, so the test starts from whatever value it holds
		// and checks that each click flips it.
		boolean ligado = TelaMenuActivity.mTick;

		Telas.clicar(som, () -> TelaMenuActivity.mTick != ligado);
		// The theme plays exactly when mTick is true.
		assertEquals(!ligado, tema.isPlaying());
		Telas.clicar(som, () -> TelaMenuActivity.mTick == ligado);
		assertEquals(ligado, tema.isPlaying());
	}
}
