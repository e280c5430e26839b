package com.bribefen.functionfield;

import javax.swing.JTextField;

/**
 *  Text field holding a whole number (0, 1, 2, ...), which may be written as a constant
 *  expression such as sqrt(16). hasError() evaluates the text and stores the value.
**/

public class IntField extends JTextField {

    //  -------------  BEGIN class data  ------------------------------------------------------

    private int
                intVal                 = 0;

    //  -------------  END class data  --------------------------------------------------------


    public IntField(){
        super("0");
    }


    /**
     *  Evaluates the text. Returns false and stores the value when it is a whole number that
     *  fits an int; otherwise marks the field and returns true.
    **/
    public boolean hasError(){
        try{
            double value = DoubleField.parseReal(getText());
            if(value == Math.rint(value) && value >= 0 && value <= Integer.MAX_VALUE){
                intVal = (int)value;
                return false;
            }
        }catch(IllegalArgumentException ex){
            // Marked below.
        }
        setBackground(FunctionField.ERROR_COLOR);
        return true;
    }


    /**
     *  Returns the value stored by the last successful hasError().
    **/
    public int getIntVal(){
        return intVal;
    }
}
// End class IntField
