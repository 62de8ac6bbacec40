package br.com.evvonex.bibletrivia;

/**
 * Holds the integer DataBaseHelperPlacar.igrejaJogo reads from tbigreja.
 */
public class IgrejaJogoPojo {

	private int jausou;

	public int getJausou() {
		return jausou;
	}

	public void setJausou(int jausou) {
		this.jausou = jausou;
	}
}
