/*
 * Plain bean with three independent properties, nomeJogo, intImg and caminhoJogo. Each setter
 * stores its value unchanged and each getter returns it, with no validation and no defaults beyond
 * Java's null and zero.
 */
package br.com.evvonex.bibletrivia;

public class MaisJogosPojo {

	private String nomeJogo;
	
	private int intImg; 
	
	private String caminhoJogo;

	public String getNomeJogo() {
		return nomeJogo;
	}

	public void setNomeJogo(String nomeJogo) {
		this.nomeJogo = nomeJogo;
	}

	public int getIntImg() {
		return intImg;
	}

	public void setIntImg(int intImg) {
		this.intImg = intImg;
	}

	public String getCaminhoJogo() {
		return caminhoJogo;
	}

	public void setCaminhoJogo(String caminhoJogo) {
		this.caminhoJogo = caminhoJogo;
	}
	
	
	
}
