package com.bribefen.complexitertool;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 *  Does an applet host's part for ComplexIterTool: a window holding the applet at 760x455,
 *  init() called from this thread, the window shown, then start().
**/

public class ComplexIterToolHost {

    public static void main(String[] args){
        startApplet();
    }


    /**
     *  Hosts a new applet in a shown window and returns the applet.
    **/
    static ComplexIterTool startApplet(){
        JFrame           frame = new JFrame("ComplexIterTool");
        ComplexIterTool  applet = new ComplexIterTool();
        applet.setPreferredSize(new Dimension(760, 455));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(applet);
        frame.pack();
        applet.init();
        frame.setVisible(true);
        applet.start();
        return applet;
    }
}
// End class ComplexIterToolHost
