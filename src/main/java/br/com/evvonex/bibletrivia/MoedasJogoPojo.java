package br.com.evvonex.bibletrivia;

/**
 * Filled from tbmoedas column 0 by DataBaseHelperPlacar.moedasJogo; 0 until set.
 */
public class MoedasJogoPojo {

	private int moedas;

	public int getMoedas() {
		return moedas;
	}

	public void setMoedas(int moedas) {
		this.moedas = moedas;
	}
}
