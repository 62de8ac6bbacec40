/*
 * Holds the single integer DataBaseHelperPlacar.cartasJogo reads from tbcartas.
 */
package br.com.evvonex.bibletrivia;

public class CartasJogoPojo {
	
	private int jausou;

	public int getJausou() {
		return jausou;
	}

	public void setJausou(int jausou) {
		this.jausou = jausou;
	}

}
