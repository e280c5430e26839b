package com.bribefen.polargrapher2d;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 *  Focusable 300x300 panel that plots traces over the view [xMin,xMax] x [yMin,yMax].
 *  In polar mode each trace holds r in X and theta in Y and is drawn at (r cos theta,
 *  r sin theta). The plot is drawn into an image by plotData and shown from it; a window
 *  dragged with the mouse becomes the new view.
**/

public class PolarGrapher2D extends JPanel {

    //  -------------  BEGIN class data  ------------------------------------------------------

    /**
     * Axes styles for setAxesStyle: through the origin, or on the border.
     */
    public final static int
                CROSSED_AXES           = 1,
                BOXED_AXES             = 2;

    private final static int
                PLOT_WIDTH             = 300,
                PLOT_HEIGHT            = 300,
                MIN_DRAG_PIXELS        = 4;            // A drag must be wider and taller than this to zoom.

    // The view, and the polar form of the last point given to computeRandTheta.
    private double
                xMin                   = 0.0,
                xMax                   = 0.0,
                yMin                   = 0.0,
                yMax                   = 0.0,
                r                      = 0.0,
                theta                  = 0.0;

    /**
     * The owner's xMin, xMax, yMin, yMax, written whenever the grapher itself changes the view.
     */
    private double[ ]
                domainRange            = null;

    private DoubleField
                xMinField              = null,
                xMaxField              = null,
                yMinField              = null,
                yMaxField              = null;

    private NumberLabel
                numberLabel            = null;

    // The first numTraces entries of order are the indices into data that are drawn.
    private int[ ]
                order                  = new int[0];

    private PlotStuff[ ]
                data                   = new PlotStuff[0];

    private int
                numTraces              = 0,
                axesStyle              = CROSSED_AXES;

    private boolean
                polar                  = false,
                usingMouseDragForZoom  = false;

    // Corners of the window being dragged; dragStart is null when no drag is under way.
    private Point
                dragStart              = null,
                dragEnd                = null;

    private final BufferedImage
                plotImage              = new BufferedImage(PLOT_WIDTH, PLOT_HEIGHT, BufferedImage.TYPE_INT_RGB);

    //  -------------  END class data  --------------------------------------------------------


    public PolarGrapher2D(){
        setPreferredSize(new Dimension(PLOT_WIDTH, PLOT_HEIGHT));
        setBackground(Color.white);
        setFocusable(true);
    }


    /**
     *  Registers the range array and the fields that the grapher writes when it changes the view.
    **/
    public void registerObjects(double[] domainRange, DoubleField xMinField, DoubleField xMaxField,
                                DoubleField yMinField, DoubleField yMaxField){
        this.domainRange = domainRange;
        this.xMinField = xMinField;
        this.xMaxField = xMaxField;
        this.yMinField = yMinField;
        this.yMaxField = yMaxField;
    }


    /**
     *  Takes the view from the registered range and clears the plotting area.
    **/
    public void init(){
        xMin = domainRange[0];
        xMax = domainRange[1];
        yMin = domainRange[2];
        yMax = domainRange[3];
        reColorBackground();
    }


    public void setXMin(double xMin){
        this.xMin = xMin;
    }


    public void setXMax(double xMax){
        this.xMax = xMax;
    }


    public void setYMin(double yMin){
        this.yMin = yMin;
    }


    public void setYMax(double yMax){
        this.yMax = yMax;
    }


    public void setNumberLabel(NumberLabel numberLabel){
        this.numberLabel = numberLabel;
    }


    public void setNumTraces(int numTraces){
        this.numTraces = numTraces;
    }


    /**
     *  True: each trace's X holds r and Y holds theta.
    **/
    public void setPolar(boolean polar){
        this.polar = polar;
    }


    /**
     *  CROSSED_AXES draws the axes through the origin, BOXED_AXES on the border.
    **/
    public void setAxesStyle(int axesStyle){
        this.axesStyle = axesStyle;
    }


    public void setUsingMouseDragForZoom(boolean usingMouseDragForZoom){
        this.usingMouseDragForZoom = usingMouseDragForZoom;
    }


    /**
     *  Keeps the trace order and the traces, and draws them.
    **/
    public void plotData(int[] order, PlotStuff[] data){
        this.order = order;
        this.data = data;
        plotData();
    }


    /**
     *  Draws the background, the axes and the first numTraces traces of order, then shows them.
    **/
    public void plotData(){
        Graphics2D  g = plotImage.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(getBackground());
        g.fillRect(0, 0, PLOT_WIDTH, PLOT_HEIGHT);
        g.setColor(Color.black);
        if(axesStyle == BOXED_AXES){
            g.drawRect(0, 0, PLOT_WIDTH-1, PLOT_HEIGHT-1);
        }else{
            g.draw(new Line2D.Double(toPixelX(0), 0, toPixelX(0), PLOT_HEIGHT));
            g.draw(new Line2D.Double(0, toPixelY(0), PLOT_WIDTH, toPixelY(0)));
        }
        for(int k = 0; k < numTraces; k++){
            drawTrace(g, data[order[k]]);
        }
        g.dispose();
        repaint();
    }


    /**
     *  Draws the leading points of one trace, as dots or joined by a line. A point that is not
     *  finite is skipped and breaks the line.
    **/
    private void drawTrace(Graphics2D g, PlotStuff trace){
        double[]  dataX = trace.getDataX(),
                  dataY = trace.getDataY();
        int       n = Math.min(trace.getNumPoints(), Math.min(dataX.length, dataY.length));
        double    size = trace.getPlotSize();
        Path2D    line = new Path2D.Double();
        boolean   lineBroken = true;

                  g.setColor(trace.getPlotColor());
                  g.setStroke(new BasicStroke((float)size));
                  for(int i = 0; i < n; i++){
                      double x = polar ? dataX[i]*Math.cos(dataY[i]) : dataX[i];
                      double y = polar ? dataX[i]*Math.sin(dataY[i]) : dataY[i];
                      double px = toPixelX(x), py = toPixelY(y);
                      if(!Double.isFinite(px) || !Double.isFinite(py)){
                          lineBroken = true;
                      }else if(trace.getPlotStyle() == PlotStuff.DOT_STYLE){
                          g.fill(new Ellipse2D.Double(px - size/2, py - size/2, size, size));
                      }else if(lineBroken){
                          line.moveTo(px, py);
                          lineBroken = false;
                      }else{
                          line.lineTo(px, py);
                      }
                  }
                  g.draw(line);
    }


    /**
     *  Shows the plot and, during a drag, the window being dragged.
    **/
    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        g.drawImage(plotImage, 0, 0, null);
        if(dragStart != null && dragEnd != null){
            g.setColor(Color.red);
            g.drawRect(Math.min(dragStart.x, dragEnd.x), Math.min(dragStart.y, dragEnd.y),
                       Math.abs(dragEnd.x - dragStart.x), Math.abs(dragEnd.y - dragStart.y));
        }
    }


    /**
     *  Fills the plotting area with the background color.
    **/
    public void reColorBackground(){
        Graphics  g = plotImage.getGraphics();
        g.setColor(getBackground());
        g.fillRect(0, 0, PLOT_WIDTH, PLOT_HEIGHT);
        g.dispose();
        repaint();
    }


    /**
     *  Returns the x value at pixel column px of the current view.
    **/
    public double getXVal(int px){
        return xMin + px*(xMax - xMin)/(PLOT_WIDTH - 1);
    }


    /**
     *  Returns the y value at pixel row py of the current view.
    **/
    public double getYVal(int py){
        return yMax - py*(yMax - yMin)/(PLOT_HEIGHT - 1);
    }


    private double toPixelX(double x){
        return (x - xMin)*(PLOT_WIDTH - 1)/(xMax - xMin);
    }


    private double toPixelY(double y){
        return (yMax - y)*(PLOT_HEIGHT - 1)/(yMax - yMin);
    }


    /**
     *  Computes r and theta of the point at pixel (px, py), read by getR and getTheta.
    **/
    public void computeRandTheta(int px, int py){
        double  x = getXVal(px),
                y = getYVal(py);
        r = Math.hypot(x, y);
        theta = Math.atan2(y, x);
    }


    public double getR(){
        return r;
    }


    public double getTheta(){
        return theta;
    }


    /**
     *  Writes (x, y) of the pointer into the number label.
    **/
    public void grapherMouseMoved(MouseEvent evt){
        numberLabel.setCursorLocation(getXVal(evt.getX()), getYVal(evt.getY()));
    }


    /**
     *  Starts a drag window at the pressed point, when dragging zooms.
    **/
    public void mousePressed(MouseEvent evt){
        if(usingMouseDragForZoom){
            dragStart = evt.getPoint();
            dragEnd = null;
        }
    }


    /**
     *  Moves the far corner of the drag window; the next paint shows it.
    **/
    public void mouseDragged(MouseEvent evt){
        if(dragStart != null){
            dragEnd = evt.getPoint();
        }
    }


    /**
     *  Ends the drag. A window more than MIN_DRAG_PIXELS wide and tall becomes the view and
     *  true is returned; otherwise the view stays and false is returned.
    **/
    public boolean mouseReleased(MouseEvent evt){
        Point  start = dragStart;
        dragStart = null;
        dragEnd = null;
        if(start == null || Math.abs(evt.getX() - start.x) <= MIN_DRAG_PIXELS
                         || Math.abs(evt.getY() - start.y) <= MIN_DRAG_PIXELS){
            repaint();
            return false;
        }
        setView(getXVal(Math.min(start.x, evt.getX())), getXVal(Math.max(start.x, evt.getX())),
                getYVal(Math.max(start.y, evt.getY())), getYVal(Math.min(start.y, evt.getY())));
        return true;
    }


    /**
     *  Scales the view by factor about (x, y), which stays where it is; a factor below 1
     *  zooms in.
    **/
    public void zoomAbout(double x, double y, double factor){
        setView(x - (x - xMin)*factor, x + (xMax - x)*factor,
                y - (y - yMin)*factor, y + (yMax - y)*factor);
    }


    /**
     *  Scales the view by factor about its own center.
    **/
    public void zoomAboutCenter(double factor){
        zoomAbout((xMin + xMax)/2.0, (yMin + yMax)/2.0, factor);
    }


    /**
     *  Sets a view the grapher chose, and writes it into the registered range and fields.
    **/
    private void setView(double newXMin, double newXMax, double newYMin, double newYMax){
        xMin = newXMin;
        xMax = newXMax;
        yMin = newYMin;
        yMax = newYMax;
        double[]      values = {xMin, xMax, yMin, yMax};
        DoubleField[] fields = {xMinField, xMaxField, yMinField, yMaxField};
        for(int i = 0; i < 4; i++){
            domainRange[i] = values[i];
            fields[i].setDoubleText(values[i]);
            fields[i].setDoubleVal(values[i]);
        }
    }
}
// End class PolarGrapher2D
