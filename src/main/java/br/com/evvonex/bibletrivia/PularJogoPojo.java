/*
 * Mutable holder for a single int, jausou, which starts at zero.
 */
package br.com.evvonex.bibletrivia;

public class PularJogoPojo {
	
	private int jausou;
	
	public int getJausou() {
		return jausou;
	}
	public void setJausou(int jausou) {
		this.jausou = jausou;
	}
}
