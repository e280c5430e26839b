package com.bribefen.plotstuff2d;

import java.awt.Color;

/**
 *  What a grapher reads of one trace: its points and how to draw them.
**/

public interface PlotStuff {

    /**
     *  Style that joins the points with a line.
    **/
    int LINE_STYLE = 0;

    /**
     *  Style that draws a dot, plot size pixels across, at each point.
    **/
    int DOT_STYLE = 1;

    double[] getDataX();

    double[] getDataY();

    /**
     *  Returns how many leading points are drawn.
    **/
    int getNumPoints();

    Color getPlotColor();

    int getPlotSize();

    int getPlotStyle();
}
// End interface PlotStuff
