package com.bribefen.functionchoicebox;

import com.bribefen.functionparser.FunctionParser;

import javax.swing.JComboBox;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 *  Choice box of the functions FunctionParser knows, after a prompt at entry 0. The chosen
 *  function is inserted into a text field at its caret.
**/

public class RealFunctionChoiceBox extends JComboBox<String> {

    public RealFunctionChoiceBox(){
        addItem("Insert a function at the cursor");
        for(String name : FunctionParser.FUNCTION_NAMES){
            addItem(name + "()");
        }
    }


    /**
     *  Inserts the selected function at the field's caret, leaves the caret between its
     *  parentheses and gives the field the focus back, then selects the prompt again. Does
     *  nothing for the prompt or a null field.
    **/
    public void setFunctionString(JTextComponent field){
        if(getSelectedIndex() <= 0 || field == null){
            return;
        }
        String  function = getSelectedItem().toString();
        int     caret = field.getCaretPosition();
        try{
            field.getDocument().insertString(caret, function, null);
        }catch(BadLocationException ex){
            throw new IllegalStateException(ex);    // The caret is always inside the document.
        }
        field.setCaretPosition(caret + function.length() - 1);
        field.requestFocusInWindow();
        setSelectedIndex(0);
    }
}
// End class RealFunctionChoiceBox
