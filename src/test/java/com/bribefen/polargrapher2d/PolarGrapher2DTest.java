/*
 * Exercises PolarGrapher2D on a 300 by 300 surface whose view array {xmin, xmax, ymin, ymax}
 * starts at {-2, 2, -1, 3}. Four DoubleFields are registered as editors of that array, and a
 * single PlotStuff2D trace is plotted. The tests cover the pixel-to-plane map, the polar form of a
 * pixel, and which pixels a trace blackens in Euclidean and polar modes. They also cover
 * mouse-drag zoom writing back to the array and fields, zooming about a point, and
 * RealDomainChoiceBox presets. JUnit builds a new instance per test, so each test starts from the
 * same range.
 */
package com.bribefen.polargrapher2d;

import static org.junit.Assert.*;

import com.bribefen.domainchoicebox.RealDomainChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PlotStuff2D;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PolarGrapher2DTest {

    private final double[] range = {-2, 2, -1, 3};
    private final DoubleField[] fields = {new DoubleField(), new DoubleField(), new DoubleField(), new DoubleField()};
    private final PolarGrapher2D grapher = new PolarGrapher2D();
    private final PlotStuff2D trace = new PlotStuff2D();

    /**
     * Registers the shared range array and fields, then initialises the grapher, sets boxed axes
     * and binds the single trace to index 0.
     */
    public PolarGrapher2DTest(){
        grapher.setSize(300, 300);
        grapher.registerObjects(range, fields[0], fields[1], fields[2], fields[3]);
        grapher.init();
        grapher.setAxesStyle(PolarGrapher2D.BOXED_AXES);
        grapher.setNumTraces(1);
        grapher.plotData(new int[]{0}, new PlotStuff[]{trace});
    }

    /**
     * Replots, paints the grapher onto a fresh 300 by 300 RGB image and returns the colour at (x,
     * y).
     */
    private Color pixel(int x, int y){
        grapher.plotData();
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        grapher.paint(image.getGraphics());
        return new Color(image.getRGB(x, y));
    }

    private MouseEvent at(int id, int x, int y){
        return new MouseEvent(grapher, id, 0, 0, x, y, 1, false);
    }

    @Test
    public void pixelsSpanTheViewAndPolarFormOfAPixel(){
        // Column 0 maps to xmin and column 299 to xmax, while y runs downward, so row 0 is ymax =
        // 3 and row 299 is ymin = -1.
        assertArrayEquals(new double[]{-2, 2, 3, -1},
                          new double[]{grapher.getXVal(0), grapher.getXVal(299), grapher.getYVal(0), grapher.getYVal(299)}, 1e-12);
        // Row 74 is 3 - 74*4/299, about 2.01, so r is near sqrt(8) and theta is near pi/4.
        grapher.computeRandTheta(299, 74);              // About (2, 2).
        assertEquals(Math.sqrt(8), grapher.getR(), 0.02);
        assertEquals(Math.PI/4, grapher.getTheta(), 0.01);
    }

    @Test
    public void tracesDrawnWherePlaneMapsToPixels(){
        trace.setDataX(new double[]{2, Double.NaN, 1});     // In polar form: r.
        trace.setDataY(new double[]{Math.PI/2, 0, Math.PI}); // In polar form: theta.
        trace.setNumPoints(3);
        trace.setPlotStyle(PlotStuff.DOT_STYLE);
        trace.setPlotSize(5);
        // In polar mode (2, pi/2) lands at (0, 2), which is column 149 and row (3-2)*299/4, about
        // 75, and (1, pi) lands at (-1, 0).
        grapher.setPolar(true);
        assertEquals(Color.black, pixel(149, 75));          // (0, 2).
        assertEquals(Color.black, pixel(75, 224));          // (-1, 0).
        grapher.setPolar(false);
        assertEquals(Color.white, pixel(149, 75));
        assertEquals(Color.white, pixel(75, 224));
        // In Euclidean mode the first point (2, pi/2) sits at the right edge, on row (3 -
        // pi/2)*299/4, about 107.
        assertEquals(Color.black, pixel(298, 107));         // (2, pi/2).
        trace.setPlotStyle(PlotStuff.LINE_STYLE);
        trace.setDataX(new double[]{-1, 1, Double.NaN, 1});
        trace.setDataY(new double[]{0, 0, 0, 2});
        trace.setNumPoints(4);
        assertEquals(Color.black, pixel(149, 224));         // On the line (-1,0)-(1,0).
        assertEquals(Color.white, pixel(224, 149));         // Not joined across the NaN point.
        trace.setNumPoints(1);
        assertEquals(Color.white, pixel(149, 224));         // Only the leading points are drawn.
    }

    @Test
    public void smallDragKeepsViewAndLargeDragBecomesIt(){
        grapher.mousePressed(at(MouseEvent.MOUSE_PRESSED, 10, 10));
        assertFalse(grapher.mouseReleased(at(MouseEvent.MOUSE_RELEASED, 200, 200)));  // Drag not in use.
        grapher.setUsingMouseDragForZoom(true);
        grapher.mousePressed(at(MouseEvent.MOUSE_PRESSED, 10, 10));
        // A drag only 4 pixels wide is refused, and the range stays as it was.
        assertFalse(grapher.mouseReleased(at(MouseEvent.MOUSE_RELEASED, 14, 200)));
        assertArrayEquals(new double[]{-2, 2, -1, 3}, range, 0);
        grapher.mousePressed(at(MouseEvent.MOUSE_PRESSED, 224, 224));
        grapher.mouseDragged(at(MouseEvent.MOUSE_DRAGGED, 100, 100));
        assertTrue(grapher.mouseReleased(at(MouseEvent.MOUSE_RELEASED, 75, 75)));
        // The press at (224, 224) and the release at (75, 75) become the new box whatever order
        // the corners come in. x runs from -2 in steps of 4/299 per pixel, and y runs down from 3,
        // so ymin comes from row 224.
        double[] expected = {-2 + 75*4.0/299, -2 + 224*4.0/299, 3 - 224*4.0/299, 3 - 75*4.0/299};
        assertArrayEquals(expected, range, 1e-12);
        // The new ymax is also written to fields[3], both as its value and as text that parses
        // back within 1e-15.
        assertEquals(expected[3], fields[3].getDoubleVal(), 0);
        assertEquals(expected[3], Double.parseDouble(fields[3].getText()), 1e-15);
        assertEquals(expected[0], grapher.getXVal(0), 1e-12);
    }

    @Test
    public void zoomAboutKeepsThePointAndInverts(){
        double x = grapher.getXVal(60), y = grapher.getYVal(200);
        // Zooming by 0.5 about a plane point keeps that point on the same pixel and halves the
        // width from 4 to 2, and zooming by 2 afterwards restores the range.
        grapher.zoomAbout(x, y, 0.5);
        assertEquals(x, grapher.getXVal(60), 1e-12);
        assertEquals(y, grapher.getYVal(200), 1e-12);
        assertEquals(2, range[1] - range[0], 1e-12);
        grapher.zoomAbout(x, y, 2);
        assertArrayEquals(new double[]{-2, 2, -1, 3}, range, 1e-12);
        // About the centre (0, 1), a factor of 0.5 halves both spans, giving {-1, 1, 0, 2}.
        grapher.zoomAboutCenter(0.5);
        assertArrayEquals(new double[]{-1, 1, 0, 2}, range, 1e-12);
    }

    @Test
    public void domainBoxWritesRangeFieldsAndGrapher(){
        RealDomainChoiceBox box = new RealDomainChoiceBox();
        box.registerObjects(grapher, range, fields[0], fields[1], fields[2], fields[3]);
        // Index 3 picks the square from -2pi to 2pi on both axes. itemClicked writes it into the
        // range array, the fields' values and text, and the grapher's pixel map.
        box.setSelectedIndex(3);
        box.itemClicked();
        assertArrayEquals(new double[]{-2*Math.PI, 2*Math.PI, -2*Math.PI, 2*Math.PI}, range, 0);
        assertEquals(2*Math.PI, fields[3].getDoubleVal(), 0);
        assertEquals("-6.283185307179586", fields[0].getText());
        assertEquals(2*Math.PI, grapher.getXVal(299), 1e-12);
    }
}
