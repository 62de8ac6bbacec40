package br.com.evvonex.bibletrivia;

/**
 * Holds the integer DataBaseHelperPlacar.maisCreditosJogo reads from tbmaiscreditos.
 */
public class MaisCreditosJogoPojo {
	private int jausou;

	public int getJausou() {
		return jausou;
	}

	public void setJausou(int jausou) {
		this.jausou = jausou;
	}
}
