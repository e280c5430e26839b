package com.bribefen.iterpane;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

/**
 *  Scroll pane listing the iterates of one orbit, one row per iterate under a header row:
 *  n, then a + b i in Euclidean form or (r , th) in polar form. Rows are collected by
 *  appendIteration and shown together by flush.
**/

public class ComplexIterPane extends JScrollPane {

    //  -------------  BEGIN class data  ------------------------------------------------------

    // Width in pixels of the n column and of each column after it.
    private final static float
                FIRST_COLUMN_WIDTH     = 45f,
                COLUMN_WIDTH           = 200f;

    // Rows do not wrap; a pane narrower than its rows scrolls sideways.
    private final JTextPane
                rowPane                = new JTextPane(){
                    public boolean getScrollableTracksViewportWidth(){
                        return getUI().getPreferredSize(this).width <= getParent().getWidth();
                    }
                },
                headerPane             = new JTextPane();

    private int
                numColumns             = 2,
                numDecimalPlaces       = 8;

    private boolean
                polar                  = false;

    private String[ ]
                columnHeaders          = new String[]{"n","z_n"};

    // The tab stops shared by the header and the rows.
    private final SimpleAttributeSet
                tabAttributes          = new SimpleAttributeSet();

    // The rows collected since the last clear.
    private final StringBuilder
                rows                   = new StringBuilder();

    //  -------------  END class data  --------------------------------------------------------


    public ComplexIterPane(){
        rowPane.setEditable(false);
        // The caret follows the newest row down, while the rows stay shown from their n column.
        rowPane.setCaret(new DefaultCaret(){
            protected void adjustVisibility(Rectangle caretRectangle){
                caretRectangle.x = 0;
                super.adjustVisibility(caretRectangle);
            }
        });
        headerPane.setEditable(false);
        headerPane.setFont(headerPane.getFont().deriveFont(java.awt.Font.BOLD));
        setViewportView(rowPane);
    }


    /**
     *  Sets the color of the rows too.
    **/
    public void setForeground(Color color){
        super.setForeground(color);
        if(rowPane != null){
            rowPane.setForeground(color);
        }
    }


    public void setNumColumns(int numColumns){
        this.numColumns = numColumns;
    }


    public void setNumDecimalPlaces(int numDecimalPlaces){
        this.numDecimalPlaces = numDecimalPlaces;
    }


    /**
     *  True writes the rows as (r , th), false as a + b i.
    **/
    public void setPolar(boolean polar){
        this.polar = polar;
    }


    public void setColumnHeaders(String[] columnHeaders){
        this.columnHeaders = columnHeaders;
    }


    /**
     *  Sets a tab stop for each column after the first, and puts the header row above the rows.
    **/
    public void createTabStopsAndColumnHeader(){
        TabStop[]  stops = new TabStop[numColumns - 1];
        for(int i = 0; i < stops.length; i++){
            stops[i] = new TabStop(FIRST_COLUMN_WIDTH + i*COLUMN_WIDTH);
        }
        StyleConstants.setTabSet(tabAttributes, new TabSet(stops));
        headerPane.setText(String.join("\t", columnHeaders));
        applyTabStops(headerPane);
        applyTabStops(rowPane);
        setColumnHeaderView(headerPane);
    }


    private void applyTabStops(JTextPane pane){
        StyledDocument  doc = pane.getStyledDocument();
        doc.setParagraphAttributes(0, doc.getLength(), tabAttributes, false);
    }


    /**
     *  Forgets the rows collected so far.
    **/
    public void clear(){
        rows.setLength(0);
    }


    /**
     *  Collects the row of iterate n: a + b i (a - |b| i for a negative b), or (a , b) in polar
     *  form, with numDecimalPlaces decimals.
    **/
    public void appendIteration(int n, double a, double b){
        String  format = "%." + numDecimalPlaces + "f";
        if(rows.length() > 0){
            rows.append('\n');
        }
        rows.append(n).append('\t');
        if(polar){
            rows.append(String.format(Locale.ROOT, "(" + format + " , " + format + ")", a, b));
        }else{
            rows.append(String.format(Locale.ROOT, format + (b < 0 ? " - " : " + ") + format + " i", a, Math.abs(b)));
        }
    }


    /**
     *  Shows the collected rows in place of those shown before.
    **/
    public void flush(){
        StyledDocument  doc = rowPane.getStyledDocument();
        try{
            doc.remove(0, doc.getLength());
            applyTabStops(rowPane);
            doc.insertString(0, rows.toString(), null);
        }catch(BadLocationException ex){
            throw new IllegalStateException(ex);    // Offsets are always inside the document.
        }
    }
}
// End class ComplexIterPane
