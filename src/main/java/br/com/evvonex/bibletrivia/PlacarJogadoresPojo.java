package br.com.evvonex.bibletrivia;

/**
 * One row of the placar table, as DataBaseHelperPlacar.inserirPlacarJogadores writes it. A null
 * _id lets SQLite number the row.
 */
public class PlacarJogadoresPojo {

	private Integer _id;

	private String nome;

	private int pontos;

	public Integer get_id() {
		return _id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public int getPontos() {
		return pontos;
	}

	public void setPontos(int pontos) {
		this.pontos = pontos;
	}
}
