/*
 * Tests ZoomPanel350x80WithCtrlLabel bound to a PolarGrapher2D that views {0, 4, 0, 4}. Moving the
 * slider zooms about the point in the centre fields and fires a zoomSliderHasMoved property
 * change. After the button at component 6 is clicked, it zooms about the view centre instead. Bad
 * centre text marks the field and blocks the zoom.
 */
package com.bribefen.zoompanel;

import static org.junit.Assert.*;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.polargrapher2d.PolarGrapher2D;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSlider;

import org.junit.Test;

public class ZoomPanelTest {

    private final double[] range = {0, 4, 0, 4};
    private final PolarGrapher2D grapher = new PolarGrapher2D();
    private final ZoomPanel350x80WithCtrlLabel panel = new ZoomPanel350x80WithCtrlLabel();
    private final JSlider slider = (JSlider)panel.getComponent(1);
    private final List<String> events = new ArrayList<>();

    public ZoomPanelTest(){
        grapher.registerObjects(range, new DoubleField(), new DoubleField(), new DoubleField(), new DoubleField());
        grapher.init();
        panel.register(grapher);
        panel.addPropertyChangeListener(evt -> events.add(evt.getPropertyName()));
    }

    @Test
    public void sliderZoomsAboutCenterFieldsOrViewCenter(){
        panel.getXCenterField().setText("1");
        slider.setValue(slider.getValue() + 10);
        // Raising the slider by 10 halves the spans about x = 1 and y = 0, taking x from {0, 4} to
        // {0.5, 2.5} and y from {0, 4} to {0, 2}.
        assertArrayEquals(new double[]{0.5, 2.5, 0, 2}, range, 1e-12);
        assertEquals(List.of("zoomSliderHasMoved"), events);
        ((AbstractButton)panel.getComponent(6)).doClick();
        slider.setValue(slider.getValue() - 10);
        // Lowering it by 10 doubles the spans about the view centre (1.5, 1), widening x from 2 to
        // 4.
        assertArrayEquals(new double[]{-0.5, 3.5, -1, 3}, range, 1e-12);
    }

    @Test
    public void sliderWithBadCenterFieldMarksItAndDoesNotZoom(){
        DoubleField field = panel.getYCenterField();
        java.awt.Color normal = field.getBackground();
        field.setText("abc");
        slider.setValue(slider.getValue() + 10);
        // Bad y-centre text leaves the range untouched, changes the field's background and fires
        // no event, and clearLabels restores the background.
        assertArrayEquals(new double[]{0, 4, 0, 4}, range, 0);
        assertNotEquals(normal, field.getBackground());
        assertEquals(List.of(), events);
        panel.clearLabels();
        assertEquals(normal, field.getBackground());
    }
}
