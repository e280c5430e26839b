package com.bribefen.functionfield;

import com.bribefen.complex.Complex;
import com.bribefen.functionparser.FunctionParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JTextField;

/**
 *  Text field holding a real number, written as a constant expression such as 0.5, pi/2 or
 *  -sqrt(2). hasError() evaluates the text and stores the value.
**/

public class DoubleField extends JTextField {

    //  -------------  BEGIN class data  ------------------------------------------------------

    private double
                doubleVal              = 0.0;

    // The most decimals setDoubleText writes; 16 keeps a value read back from its text within 1e-16.
    private int
                numDecimalPlaces       = 16;

    //  -------------  END class data  --------------------------------------------------------


    public DoubleField(){
        super("0");
    }


    /**
     *  Evaluates the text. Returns false and stores the value when it is a real number;
     *  otherwise marks the field and returns true.
    **/
    public boolean hasError(){
        try{
            doubleVal = parseReal(getText());
            return false;
        }catch(IllegalArgumentException ex){
            setBackground(FunctionField.ERROR_COLOR);
            return true;
        }
    }


    /**
     *  Returns the value stored by the last successful hasError() or by setDoubleVal.
    **/
    public double getDoubleVal(){
        return doubleVal;
    }


    /**
     *  Stores the value without touching the text.
    **/
    public void setDoubleVal(double doubleVal){
        this.doubleVal = doubleVal;
    }


    /**
     *  Writes the value as the text, rounded to at most numDecimalPlaces decimals.
    **/
    public void setDoubleText(double value){
        if(Double.isFinite(value)){
            setText(BigDecimal.valueOf(value).setScale(numDecimalPlaces, RoundingMode.HALF_UP)
                              .stripTrailingZeros().toPlainString());
        }else{
            setText(Double.toString(value));
        }
        setCaretPosition(0);    // A narrow field shows the leading digits.
    }


    public void setNumDecimalPlaces(int numDecimalPlaces){
        this.numDecimalPlaces = numDecimalPlaces;
    }


    /**
     *  Returns the value of a constant expression, or throws an IllegalArgumentException when
     *  the text does not parse or its value is not a finite real number.
    **/
    static double parseReal(String text){
        Complex  value = new FunctionParser(text, null).evalFunc(new Complex());
        if(value.im() != 0 || !Double.isFinite(value.re())){
            throw new IllegalArgumentException("not a real number: " + text);
        }
        return value.re();
    }
}
// End class DoubleField
