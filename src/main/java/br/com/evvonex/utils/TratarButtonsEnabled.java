/*
 * Sets shared enabled state or a shared background on groups of Android buttons passed in by the
 * caller. The class holds no state, so each call affects only its arguments.
 */
package br.com.evvonex.utils;

import android.widget.Button;

import br.com.evvonex.bibletrivia.R;

public class TratarButtonsEnabled {

    /**
     * Gives all eight buttons the same flag in argument order. A null button throws partway
     * through, leaving the buttons before it already changed.
     */
    public void deixarAlgunsButtonEnabledTrueFalse(Button b1, Button b2, Button b3, Button b4,
                                                   Button b5, Button b6, Button b7, Button b8,
                                                   boolean b){
        b1.setEnabled(b);
        b2.setEnabled(b);
        b3.setEnabled(b);
        b4.setEnabled(b);
        b5.setEnabled(b);
        b6.setEnabled(b);
        b7.setEnabled(b);
        b8.setEnabled(b);

    }

    /**
     * Four-button form of the same toggle; every argument must be non-null.
     */
    public void deixaButtonEnabledTrueFalseCartas(Button b9, Button b10, Button b11, Button b12,
                                                  boolean bb){
        b9.setEnabled(bb);
        b10.setEnabled(bb);
        b11.setEnabled(bb);
        b12.setEnabled(bb);

    }

    /**
     * Three-button form; no fourth button is touched.
     */
    public void deixaButtonEnabledTrueFalseCartas3(Button b9, Button b10, Button b11,
                                                  boolean bb){
        b9.setEnabled(bb);
        b10.setEnabled(bb);
        b11.setEnabled(bb);


    }

    /**
     * Replaces each button's background with R.drawable.icone_14 and leaves its enabled state
     * unchanged.
     */
    public void deixaCartasViradas(Button b9, Button b10, Button b11, Button b12){
        b9.setBackgroundResource(R.drawable.icone_14);
        b10.setBackgroundResource(R.drawable.icone_14);
        b11.setBackgroundResource(R.drawable.icone_14);
        b12.setBackgroundResource(R.drawable.icone_14);
    }
}
