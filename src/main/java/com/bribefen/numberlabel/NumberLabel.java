package com.bribefen.numberlabel;

import java.util.Locale;

import javax.swing.JLabel;

/**
 *  Label that shows a point as pre-text followed by (a, b).
**/

public class NumberLabel extends JLabel {

    //  -------------  BEGIN class data  ------------------------------------------------------

    private String
                preText                = "";

    //  -------------  END class data  --------------------------------------------------------


    /**
     *  Sets the text shown before the point, such as "(r,th)=".
    **/
    public void setPreText(String preText){
        this.preText = preText;
    }


    /**
     *  Shows pre-text + (a, b), with four decimals.
    **/
    public void setCursorLocation(double a, double b){
        setText(String.format(Locale.ROOT, "%s(%.4f, %.4f)", preText, a, b));
    }
}
// End class NumberLabel
