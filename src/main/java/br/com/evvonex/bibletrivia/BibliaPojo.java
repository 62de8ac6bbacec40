/*
 * Plain mutable holder for one quiz question: its text, four answer texts, the number of the
 * correct answer, level, drawn flag, language, Bible reference and bonus. Every field starts at
 * the Java default (0 or null) and changes only through its setter, which stores the value as
 * given with no check or conversion.
 */
package br.com.evvonex.bibletrivia;

/**
 * One row of the jogo table, filled column by column by DataBaseHelper.sorteiaPergunta.
 */
public class BibliaPojo {

	private int id;
	private String pergunta;
	private String resposta1;
	private String resposta2;
	private String resposta3;
	private String resposta4;
	/**
	 * Kept as a plain int with no range check, so whatever number the row holds is passed on
	 * unchanged.
	 */
	private int resposta_correta;
	private int nivel;
	/**
	 * Mirrors the jogo column ja_foi, which the database tests expect to read 'S' once a question
	 * has been drawn.
	 */
	private String ja_foi;
	private String ligua;
	private String referencia_biblica;
	private String parte_referencia;
	private int bonus_extra;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPergunta() {
		return pergunta;
	}

	public void setPergunta(String pergunta) {
		this.pergunta = pergunta;
	}

	public String getResposta1() {
		return resposta1;
	}

	public void setResposta1(String resposta1) {
		this.resposta1 = resposta1;
	}

	public String getResposta2() {
		return resposta2;
	}

	public void setResposta2(String resposta2) {
		this.resposta2 = resposta2;
	}

	public String getResposta3() {
		return resposta3;
	}

	public void setResposta3(String resposta3) {
		this.resposta3 = resposta3;
	}

	public String getResposta4() {
		return resposta4;
	}

	public void setResposta4(String resposta4) {
		this.resposta4 = resposta4;
	}

	public int getResposta_correta() {
		return resposta_correta;
	}

	public void setResposta_correta(int resposta_correta) {
		this.resposta_correta = resposta_correta;
	}

	public void setNivel(int nivel) {
		this.nivel = nivel;
	}

	public void setJa_foi(String ja_foi) {
		this.ja_foi = ja_foi;
	}

	public void setLigua(String ligua) {
		this.ligua = ligua;
	}

	public String getReferencia_biblica() {
		return referencia_biblica;
	}

	public void setReferencia_biblica(String referencia_biblica) {
		this.referencia_biblica = referencia_biblica;
	}

	public String getParte_referencia() {
		return parte_referencia;
	}

	public void setParte_referencia(String parte_referencia) {
		this.parte_referencia = parte_referencia;
	}

	public void setBonus_extra(int bonus_extra) {
		this.bonus_extra = bonus_extra;
	}
}
