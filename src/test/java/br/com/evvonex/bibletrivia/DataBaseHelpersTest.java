/*
 * Checks the two database helpers directly, each first copied and opened with CriarDataBase then
 * abrirDataBase. Results are compared with direct SQL through Telas.consultar on the same database
 * files: quizbiblico_env2.db for questions, narrator, rating counter, language and verse, and
 * tbibliaplacarv2.db for the scoreboard, coins and help counters.
 */
package br.com.evvonex.bibletrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelpersTest {

	@Test
	public void perguntasNarradoraAvaliacaoIdiomaEVersiculo() throws IOException {
		// Creates the databases folder the helpers copy into, so it must run before CriarDataBase.
		IniciarApp.prepararHost();
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.CriarDataBase();
		db.abrirDataBase();

		assertEquals(35, db.selecionaTodasPerguntas(1));
		assertEquals(0, db.selecionaTodasPerguntas(0));
		BibliaPojo pergunta = new BibliaPojo();
		// Drawing a level 3 question marks its row ja_foi = 'S', so the count below drops from 35
		// to 34 and updatePalavrasNull brings it back to 35.
		db.sorteiaPergunta(pergunta, 1, 3);
		assertEquals(3, Telas.consultar("quizbiblico_env2.db", "SELECT nivel FROM jogo WHERE ja_foi = 'S' AND pergunta = ?",
				pergunta.getPergunta()));
		assertEquals(34, db.selecionaTodasPerguntas(1));
		db.updatePalavrasNull();
		assertEquals(35, db.selecionaTodasPerguntas(1));
		List<String> todas = db.selecionaTodos("jogo", "_id", "_id", "pergunta", "nivel");
		assertEquals("1 - Who built the ark? - 1", todas.get(0));

		db.updateNarradora(1, 1);
		assertEquals(1, db.returnNarradora());

		// Each call raises the counter by one (1, then 2); excluirAvalieJogo makes the next call
		// return 1 again.
		assertEquals(1, db.totalAvalieJogo());
		assertEquals(2, db.totalAvalieJogo());
		db.excluirAvalieJogo();
		assertEquals(1, db.totalAvalieJogo());

		assertNull(db.selectPort_Ing());
		db.inserirPort_Ing("Inglês");
		assertEquals("Inglês", db.selectPort_Ing());
		db.excluirPort_Ing();
		assertNull(db.selectPort_Ing());

		// The verse must match exactly one text of tbtextodia.
		assertEquals(1, Telas.consultar("quizbiblico_env2.db", "SELECT count(*) FROM tbtextodia WHERE texto = ?", db.selectVersiculo()));
		db.close();
	}

	@Test
	public void placarPrimeiraLinhaMoedasEContadoresDeAjuda() throws IOException {
		IniciarApp.prepararHost();
		DataBaseHelperPlacar placar = new DataBaseHelperPlacar(RuntimeEnvironment.getApplication());
		placar.CriarDataBase();
		placar.abrirDataBase();

		assertEquals(0, placar.totalPontosPlacarJogadores());
		for (int pontos : new int[] { 500, 100 }) {
			PlacarJogadoresPojo linha = new PlacarJogadoresPojo();
			linha.setNome("17/12/2026 09:00");
			linha.setPontos(pontos);
			placar.inserirPlacarJogadores(linha);
		}
		// Inserting 500 then 100 gives 500, not the sum 600.
		assertEquals(500, placar.totalPontosPlacarJogadores());

		String[] tabelas = { "tbmoedas", "tbenvelope", "tbigreja", "tbcartas", "tbpastor", "tbpular", "tbmaiscreditos" };
		for (int i = 0; i < tabelas.length; i++) {
			// Writes i + 1, so the seven tables hold 1 to 7 and a mix-up between any two of them
			// fails the checks below.
			placar.upGenericZeraTabela(tabelas[i], i == 0 ? "moedas" : "jausou", i + 1);
		}
		MoedasJogoPojo moedas = new MoedasJogoPojo();
		EnvelopeJogoPojo envelope = new EnvelopeJogoPojo();
		IgrejaJogoPojo igreja = new IgrejaJogoPojo();
		CartasJogoPojo cartas = new CartasJogoPojo();
		PastorJogoPojo pastor = new PastorJogoPojo();
		PularJogoPojo pular = new PularJogoPojo();
		MaisCreditosJogoPojo maisCreditos = new MaisCreditosJogoPojo();
		placar.moedasJogo(moedas);
		placar.envelopeJogo(envelope);
		placar.igrejaJogo(igreja);
		placar.cartasJogo(cartas);
		placar.pastorJogo(pastor);
		placar.pularJogo(pular);
		placar.maisCreditosJogo(maisCreditos);
		assertEquals(1, placar.retornaMoedasJogo(moedas));
		assertEquals(2, placar.retornaEnvelopeJogo(envelope));
		assertEquals(3, placar.retornaIgrejaJogo(igreja));
		assertEquals(4, placar.retornaCartasJogo(cartas));
		assertEquals(5, placar.retornaPastorJogo(pastor));
		assertEquals(6, placar.retornaPularJogo(pular));
		assertEquals(7, placar.retornaMaisCreditosJogo(maisCreditos));
		placar.close();
	}
}
