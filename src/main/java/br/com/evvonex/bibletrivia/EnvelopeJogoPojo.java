package br.com.evvonex.bibletrivia;

/**
 * Holds the integer DataBaseHelperPlacar.envelopeJogo reads from tbenvelope.
 */
public class EnvelopeJogoPojo {
	private int jausou;

	public int getJausou() {
		return jausou;
	}

	public void setJausou(int jausou) {
		this.jausou = jausou;
	}
}
