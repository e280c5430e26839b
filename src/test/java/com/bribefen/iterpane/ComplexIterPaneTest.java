/*
 * Checks that ComplexIterPane buffers the rows it is given and writes them to its text pane only
 * on flush. Each row is the index, a tab and the value, written as a ± b i with the set number of
 * decimals, or as (r , theta) in polar mode. The header pane follows setColumnHeaders.
 */
package com.bribefen.iterpane;

import static org.junit.Assert.*;

import javax.swing.JTextPane;

import org.junit.Test;

public class ComplexIterPaneTest {

    private final ComplexIterPane pane = new ComplexIterPane();

    private String rows(){
        // Reads the rows from the JTextPane shown in the scroll pane's viewport.
        return ((JTextPane)pane.getViewport().getView()).getText();
    }

    @Test
    public void rowsInEuclideanAndPolarForm(){
        pane.setNumDecimalPlaces(3);
        pane.createTabStopsAndColumnHeader();
        pane.appendIteration(0, 1, -0.5);
        pane.appendIteration(1, -0.25, 2);
        assertEquals("", rows());                       // Shown only on flush.
        pane.flush();
        assertEquals("0\t1.000 - 0.500 i\n1\t-0.250 + 2.000 i", rows());
        assertEquals("n\tz_n", ((JTextPane)pane.getColumnHeader().getView()).getText());
        pane.setPolar(true);
        pane.setColumnHeaders(new String[]{"n", "(r , th)"});
        pane.createTabStopsAndColumnHeader();
        pane.clear();
        pane.appendIteration(7, 2, -Math.PI);
        pane.flush();
        assertEquals("7\t(2.000 , -3.142)", rows());
        assertEquals("n\t(r , th)", ((JTextPane)pane.getColumnHeader().getView()).getText());
    }
}
