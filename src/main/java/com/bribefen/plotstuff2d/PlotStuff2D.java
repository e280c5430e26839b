package com.bribefen.plotstuff2d;

import java.awt.Color;

/**
 *  One trace of points in the plane: X and Y arrays, how many leading points to draw, and
 *  the color, size and style to draw them with.
**/

public class PlotStuff2D implements PlotStuff {

    //  -------------  BEGIN class data  ------------------------------------------------------

    private double[]
                dataX                  = new double[0],
                dataY                  = new double[0];

    private int
                numPoints              = 0,
                plotSize               = 1,
                plotStyle              = LINE_STYLE;

    private Color
                plotColor              = Color.black;

    //  -------------  END class data  --------------------------------------------------------


    public double[] getDataX(){
        return dataX;
    }


    public void setDataX(double[] dataX){
        this.dataX = dataX;
    }


    public double[] getDataY(){
        return dataY;
    }


    public void setDataY(double[] dataY){
        this.dataY = dataY;
    }


    public int getNumPoints(){
        return numPoints;
    }


    public void setNumPoints(int numPoints){
        this.numPoints = numPoints;
    }


    public Color getPlotColor(){
        return plotColor;
    }


    public void setPlotColor(Color plotColor){
        this.plotColor = plotColor;
    }


    public int getPlotSize(){
        return plotSize;
    }


    public void setPlotSize(int plotSize){
        this.plotSize = plotSize;
    }


    public int getPlotStyle(){
        return plotStyle;
    }


    /**
     *  LINE_STYLE (0) joins the points; DOT_STYLE (1) draws a dot at each.
    **/
    public void setPlotStyle(int plotStyle){
        this.plotStyle = plotStyle;
    }
}
// End class PlotStuff2D
