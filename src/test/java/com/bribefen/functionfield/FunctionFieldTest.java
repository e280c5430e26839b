/*
 * Tests the fields that turn typed text into values. DoubleField and IntField accept any constant
 * expression whose value fits them. They flag bad text through hasError and the error background,
 * and they keep the last good value. FunctionField keeps the parser from the last text that
 * parsed. Each test builds its own field, so no state passes between tests.
 */
package com.bribefen.functionfield;

import static org.junit.Assert.*;

import com.bribefen.complex.Complex;

import java.awt.Color;

import org.junit.Test;

public class FunctionFieldTest {

    @Test
    public void doubleFieldTakesRealConstantExpressions(){
        DoubleField field = new DoubleField();
        Color normal = field.getBackground();
        String[][] good = {{"pi/2", "" + Math.PI/2}, {"-sqrt(2)", "" + -Math.sqrt(2)}, {" 0.25 ", "0.25"}};
        for(String[] entry : good){
            field.setText(entry[0]);
            assertFalse(field.hasError());
            assertEquals(Double.parseDouble(entry[1]), field.getDoubleVal(), 0);
        }
        assertEquals(normal, field.getBackground());
        for(String bad : new String[]{"abc", "i", "sqrt(-1)", "1/0", ""}){
            field.setText(bad);
            assertTrue(bad, field.hasError());
            // After each bad text the value stays at 0.25, the last good entry from the loop
            // above, and the background becomes FunctionField.ERROR_COLOR.
            assertEquals(0.25, field.getDoubleVal(), 0);
            assertEquals(FunctionField.ERROR_COLOR, field.getBackground());
        }
    }

    @Test
    public void doubleFieldWritesAtMostItsDecimals(){
        DoubleField field = new DoubleField();
        field.setNumDecimalPlaces(4);
        field.setDoubleText(1.0/3);
        // With 4 places, 1/3 is cut to 0.3333, and -1.0 below is written as -1, not -1.0000.
        assertEquals("0.3333", field.getText());
        field.setDoubleText(-1.0);
        assertEquals("-1", field.getText());
        // With 16 places the text for 2*pi reads back to exactly the same double, as the zero
        // tolerance requires.
        field.setNumDecimalPlaces(16);
        field.setDoubleText(2*Math.PI);
        assertFalse(field.hasError());
        assertEquals(2*Math.PI, field.getDoubleVal(), 0);
    }

    @Test
    public void intFieldTakesWholeNumbersOnly(){
        IntField field = new IntField();
        field.setText("sqrt(16)");
        assertFalse(field.hasError());
        assertEquals(4, field.getIntVal());
        // Fractions, negatives, names and 10000000000, which is above the int range, are all
        // rejected, and the value stays 4 from sqrt(16).
        for(String bad : new String[]{"2.5", "-3", "10000000000", "n", ""}){
            field.setText(bad);
            assertTrue(bad, field.hasError());
            assertEquals(4, field.getIntVal());
        }
    }

    @Test
    public void functionFieldKeepsLastParserThatParsed(){
        FunctionField field = new FunctionField();
        assertTrue(field.hasError());                   // Empty.
        field.setComplexFunc(true);
        field.setText("z^2+1");
        assertFalse(field.hasError());
        field.setText("z^^2");
        assertTrue(field.hasError());
        // The failed z^^2 leaves the parser for z^2+1 in place, so at z = 2 it gives 4 + 1 = 5.
        assertEquals(5, field.getParser().evalFunc(new Complex(2, 0)).re(), 0);
        // With complex mode off, x^2 parses but z fails.
        field.setComplexFunc(false);
        field.setText("x^2");
        assertFalse(field.hasError());
        field.setText("z");
        assertTrue(field.hasError());
    }
}
