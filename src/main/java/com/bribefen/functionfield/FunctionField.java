package com.bribefen.functionfield;

import com.bribefen.functionparser.FunctionParser;

import java.awt.Color;

import javax.swing.JTextField;

/**
 *  Text field holding a function, of z when setComplexFunc(true) and of x otherwise.
 *  hasError() parses the text and keeps the parser of the last text that parsed.
**/

public class FunctionField extends JTextField {

    //  -------------  BEGIN class data  ------------------------------------------------------

    /**
     * Background that marks a field whose text did not parse. The owner sets the normal
     * background back.
     */
    final static Color
                ERROR_COLOR            = new Color(255,153,153);

    private boolean
                complexFunc            = false;

    private FunctionParser
                parser                 = null;

    //  -------------  END class data  --------------------------------------------------------


    /**
     *  True makes the text a function of z, false a function of x.
    **/
    public void setComplexFunc(boolean complexFunc){
        this.complexFunc = complexFunc;
    }


    /**
     *  Returns the parser of the last successful hasError(), or null before one.
    **/
    public FunctionParser getParser(){
        return parser;
    }


    /**
     *  Parses the text. Returns false and keeps the parser when it parses; otherwise marks the
     *  field and returns true. Empty text is an error.
    **/
    public boolean hasError(){
        try{
            parser = new FunctionParser(getText(), complexFunc ? "z" : "x");
            return false;
        }catch(IllegalArgumentException ex){
            setBackground(ERROR_COLOR);
            return true;
        }
    }
}
// End class FunctionField
