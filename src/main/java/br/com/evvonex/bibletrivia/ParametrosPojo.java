/*
 * Plain mutable holder for three String values, each read and written only through its own getter
 * and setter. No setter checks or converts its argument, so each field holds exactly what was last
 * stored. Each one stays null until its setter is first called.
 */
package br.com.evvonex.bibletrivia;

public class ParametrosPojo {
    private String p_cronometro;
    private String p_pausarcronometro;
    private String p_botaoautoajuda;

    public String getP_cronometro() {
        return p_cronometro;
    }

    public void setP_cronometro(String p_cronometro) {
        this.p_cronometro = p_cronometro;
    }

    public String getP_pausarcronometro() {
        return p_pausarcronometro;
    }

    public void setP_pausarcronometro(String p_pausarcronometro) {
        this.p_pausarcronometro = p_pausarcronometro;
    }

    public String getP_botaoautoajuda() {
        return p_botaoautoajuda;
    }

    public void setP_botaoautoajuda(String p_botaoautoajuda) {
        this.p_botaoautoajuda = p_botaoautoajuda;
    }
}
