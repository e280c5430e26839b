/*
 * Each test drives one feature of the applet through AppletDriver, with clicks, typing and combo
 * picks, then checks the orbit pane text, the field texts, the domainRange array and painted
 * pixels. JUnit builds a new instance for each test method, so each test gets its own freshly
 * started applet from the field initializers, and the @After method disposes its window. The pixel
 * checks assume the starting view [-3,3] x [-3,3] spread over pixels 0 to 299. Pixel p is then x =
 * -3 + p*6/299 and y = 3 - p*6/299, as draggedWindowBecomesView asserts.
 */
package com.bribefen.complexitertool;

import static com.bribefen.complexitertool.AppletDriver.*;
import static org.junit.Assert.*;

import com.bribefen.iterpane.ComplexIterPane;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.polargrapher2d.PolarGrapher2D;
import com.bribefen.zoompanel.ZoomPanel350x80WithCtrlLabel;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSlider;
import javax.swing.JTextPane;

import org.junit.After;
import org.junit.Test;

/**
 *  One test per job of the applet, driven through the window as a user drives it.
**/
public class ComplexIterToolJobsTest {

    private final AppletDriver d = new AppletDriver();
    /**
     * Read once by reflection; the same grapher object serves the whole test.
     */
    private final PolarGrapher2D grapher = d.get("grapher");
    /**
     * The background the applet gives a field that fails to parse; compared with equals, so the
     * exact RGB must match.
     */
    private static final Color ERROR = new Color(255,153,153), WHITE = Color.white;

    @After
    public void close(){
        d.close();
    }

    /**
     * Reads the whole pane text on the event thread; rows are split by '\n', each as
     * "index\tvalue".
     */
    private String rows(String pane){
        ComplexIterPane p = d.get(pane);
        return onEdt(() -> ((JTextPane)p.getViewport().getView()).getText());
    }

    /**
     * With a single row lastIndexOf gives -1, and -1 + 1 = 0 returns the whole text.
     */
    private String lastRow(String pane){
        String all = rows(pane);
        return all.substring(all.lastIndexOf('\n') + 1);
    }

    /**
     * The clone is a snapshot that does not follow later writes to the applet's array, so before
     * and after views can be compared.
     */
    private double[] range(){
        return ((double[])d.get("domainRange")).clone();
    }

    /**
     * doClick fires the button's listeners as a real click does.
     */
    private void toggle(String name){
        AbstractButton b = d.get(name);
        run(b::doClick);
    }

    private void select(String box, int index){
        JComboBox<?> b = d.get(box);
        run(() -> b.setSelectedIndex(index));
    }

    /**
     * Accepts black or near-black, so a dot need not match one exact color.
     */
    private static boolean dark(Color c){
        return c.getRed() < 100 && c.getGreen() < 100 && c.getBlue() < 100;
    }

    @Test
    public void startShowsSeed1DotAndRowZero(){
        assertEquals("0\t1.00000000 + 0.00000000 i", rows("seed1IterPane"));
        assertEquals("1.0", d.text("seed1ReField"));
        assertEquals(new java.awt.Dimension(760, 455), d.applet.getSize());
        assertTrue(dark(pixel(grapher, 199, 149)));     // (1, 0) in [-3,3] x [-3,3].
        assertEquals(WHITE, pixel(grapher, 249, 100));
    }

    @Test
    public void updateReadsSeedsAndIterates(){
        // 1 squared is 1, so row 1 repeats the seed.
        d.update("z^2");
        d.click("numIterPlusButton");
        assertEquals("0\t1.00000000 + 0.00000000 i\n1\t1.00000000 + 0.00000000 i", rows("seed1IterPane"));
        d.setText("seed1ReField", "0.5");
        // "1/2" shows the seed fields take expressions; (0.5 + 0.5i)^2 = 0.25 - 0.25 + 0.5i =
        // 0.5i.
        d.setText("seed1ImField", "1/2");
        d.click("updateFButton");
        d.click("numIterPlusButton");
        assertEquals("1\t0.00000000 + 0.50000000 i", lastRow("seed1IterPane"));
    }

    @Test
    public void badFieldRefusesUpdateAndMarksIt(){
        String[][] bad = {{"funcField", "z^^2"}, {"funcField", ""}, {"seed1ReField", "abc"}, {"xMinField", "abc"}};
        // Each case breaks one field and restores its good text afterwards, so the next case fails
        // on its own field only.
        for(String[] field : bad){
            d.update("z^2");
            String good = d.text(field[0]);
            d.setText(field[0], field[1]);
            d.click("updateFButton");
            assertEquals(field[0], ERROR, ((java.awt.Component)d.get(field[0])).getBackground());
            d.click("numIterPlusButton");
            // The count stays 0 because the refused update left nothing to iterate.
            assertEquals(field[0], "0", d.text("numIterField"));
            d.setText(field[0], good);
        }
        // With the last update refused, neither a zoom click nor a wheel step may move the view.
        double[] before = range();
        toggle("zoomBox");
        click(grapher, 100, 100);
        run(() -> grapher.dispatchEvent(wheel(-1)));
        assertArrayEquals(before, range(), 0);
    }

    /**
     * The event sits at pixel (149, 149); ZoomPanel scales by 2^rotation, so -1 zooms in by half
     * and 1 zooms out by two.
     */
    private MouseWheelEvent wheel(int rotation){
        return new MouseWheelEvent(grapher, MouseEvent.MOUSE_WHEEL, 0, 0, 149, 149, 0, false,
                                   MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation);
    }

    @Test
    public void preSelectedEntriesFillFunctionAndUpdate(){
        // Expected z_1 from seed 1 for entries 1 to 6; entries 5 and 6 also set xMax to 2*pi, the
        // others to 2, and the box returns to entry 0 after each pick.
        String[] z1 = {"0.50000000", "1.00000000", "1.00000000", "2.71828183", "0.84147098", "0.54030231"};
        for(int entry = 1; entry <= 6; entry++){
            select("preSelectedFunctionBox", entry);
            d.click("numIterPlusButton");
            assertEquals("1\t" + z1[entry-1] + " + 0.00000000 i", lastRow("seed1IterPane"));
            assertEquals(entry >= 5 ? 2*Math.PI : 2, range()[1], 0);
            assertEquals(0, ((JComboBox<?>)d.get("preSelectedFunctionBox")).getSelectedIndex());
        }
        assertEquals("cos(z)", d.text("funcField"));
    }

    @Test
    public void functionChoiceInsertsAtCaretOfFocusedField(){
        select("functionChoiceBox", 1);                 // No field had focus yet: nothing happens.
        assertEquals("", d.text("funcField"));
        javax.swing.JTextField f = d.get("funcField");
        // Caret 2 falls between '+' and '*'; inserting "sin()" there leaves the caret at 2 + 4 =
        // 6, inside the parentheses.
        d.setText("funcField", "z+*z");
        focus(f);
        run(() -> f.setCaretPosition(2));
        select("functionChoiceBox", 1);
        assertEquals("z+sin()*z", d.text("funcField"));
        assertEquals(6, (int)onEdt(f::getCaretPosition));
        assertEquals(0, ((JComboBox<?>)d.get("functionChoiceBox")).getSelectedIndex());
    }

    @Test
    public void iterateButtonsAndTypedCountGrowPast200(){
        // Halving 1 ten times gives 2^-10 = 0.0009765625, shown as 0.00097656.
        d.update("z/2");
        d.click("numIterPlus10Button");
        assertEquals("10\t0.00097656 + 0.00000000 i", lastRow("seed1IterPane"));
        d.click("numIterMinusButton");
        assertEquals("9", d.text("numIterField"));
        // A typed 20 plus one gives 21 iterations, rows 0 to 21, so 22 rows; four more steps of 50
        // give 221 iterations and 222 rows.
        d.setText("numIterField", "20");
        d.click("numIterPlusButton");
        assertEquals(22, rows("seed1IterPane").split("\n").length);
        for(int i = 0; i < 4; i++){
            d.click("numIterPlus50Button");
        }
        double[] x = d.get("euclideanSeed1DataX");
        assertTrue(x.length > 222);
        assertEquals(Math.pow(2, -10), x[10], 0);
        assertEquals(Math.pow(2, -221), x[221], 0);
        assertEquals(222, rows("seed1IterPane").split("\n").length);
    }

    @Test
    public void seed2ShowsSecondOrbitAndSplitsPanes(){
        toggle("showSeed2Box");
        ComplexIterPane pane1 = d.get("seed1IterPane"), pane2 = d.get("seed2IterPane");
        assertTrue(pane2.isVisible() && ((java.awt.Component)d.get("seed2ImField")).isVisible());
        // Pane 1 shrinks to 205 pixels to make room for pane 2.
        assertEquals(205, pane1.getWidth());
        d.update("z^2+i");
        d.click("numIterPlusButton");
        // Seed 2 is -1, so (-1)^2 + i = 1 + i.
        assertEquals("1\t1.00000000 + 1.00000000 i", lastRow("seed2IterPane"));
        assertEquals(Color.blue, pixel(grapher, 199, 99));       // Seed 2's z_1 = 1 + i.
        toggle("showSeed2Box");
        assertFalse(pane2.isVisible());
    }

    @Test
    public void unitCircleShowsAndHides(){
        // (0.7071, 0.7071) maps to x = 3.7071*299/6 = 184.7 and y = 2.2929*299/6 = 114.3,
        // truncated to (184, 114).
        assertEquals(WHITE, pixel(grapher, 184, 114));  // (cos 45deg, sin 45deg).
        toggle("showUnitCircleBox");
        assertNotEquals(WHITE, pixel(grapher, 184, 114));
        toggle("showUnitCircleBox");
        assertEquals(WHITE, pixel(grapher, 184, 114));
    }

    @Test
    public void polarSeedFormSwitchesFieldsPanesAndKeepsPlots(){
        d.update("z^2");
        d.setText("seed1ReField", "0.5");
        d.setText("seed1ImField", "0.5");
        d.click("updateFButton");
        d.click("numIterPlusButton");
        toggle("showUnitCircleBox");
        toggle("polarSeedButton");
        // Polar rows show (r, theta): |0.5 + 0.5i| = 0.7071 at pi/4, and z_1 = 0.5i is (0.5,
        // pi/2); the real field then holds r.
        assertEquals("0\t(0.70710678 , 0.78539816)\n1\t(0.50000000 , 1.57079633)", rows("seed1IterPane"));
        assertEquals("0.7071067811865476", d.text("seed1ReField"));
        // (0.5, 0.5) maps to x = 3.5*299/6 = 174.4 and y = 2.5*299/6 = 124.6, truncated to (174,
        // 124).
        assertTrue(dark(pixel(grapher, 174, 124)));     // z_0 = (0.5, 0.5).
        assertNotEquals(WHITE, pixel(grapher, 184, 114));
        toggle("euclideanSeedButton");
        assertEquals("1\t0.00000000 + 0.50000000 i", lastRow("seed1IterPane"));
    }

    @Test
    public void polarComputationPowersWithN(){
        d.setText("seed1ReField", "0.5");
        d.setText("seed1ImField", "0.5");
        toggle("polarComputationButton");
        d.click("numIterPlusButton");
        assertEquals("1\t0.00000000 + 0.50000000 i", lastRow("seed1IterPane"));
        // One plus step gives (0.5 + 0.5i)^3 = -0.25 + 0.25i, since the step before had squared it
        // to 0.5i.
        d.click("zNNPlusButton");
        d.click("numIterPlusButton");
        assertEquals("1\t-0.25000000 + 0.25000000 i", lastRow("seed1IterPane"));
        for(int i = 0; i < 3; i++){
            d.click("zNNMinusButton");
        }
        // Three minus steps from n=3 stop at n=1, so n does not go below 1.
        assertEquals("n=1", ((javax.swing.JLabel)d.get("zNNLabel")).getText());
    }

    @Test
    public void clickOnGrapherPlacesHighlightedSeed(){
        d.update("z^2");
        d.click("numIterPlusButton");
        // Pixel (174, 125) is (-3 + 174*6/299, 3 - 125*6/299) = (0.4916, 0.4916); the tolerance
        // 6/299 is one pixel, and placing a seed resets the count to 0.
        click(grapher, 174, 125);                       // About (0.5, 0.5).
        assertEquals(0.5, Double.parseDouble(d.text("seed1ReField")), 6.0/299);
        assertEquals(0.5, Double.parseDouble(d.text("seed1ImField")), 6.0/299);
        assertEquals("0", d.text("numIterField"));
        toggle("polarSeedButton");
        click(grapher, 174, 125);
        assertEquals(Math.sqrt(0.5), Double.parseDouble(d.text("seed1ReField")), 6.0/299);
        assertEquals(Math.PI/4, Double.parseDouble(d.text("seed1ImField")), 0.01);
    }

    @Test
    public void clickAndWheelZoomAboutThePoint(){
        d.update("z^2");
        toggle("zoomBox");
        click(grapher, 199, 100);                       // (x, y) = (0.9933..., 0.9933...).
        double x = -3 + 199*6.0/299;
        // A click halves the view about the point p, so the new minimum is p + (-3 - p)/2 = (p -
        // 3)/2 and the new maximum is (p + 3)/2, the same for x and y.
        assertArrayEquals(new double[]{(x-3)/2, (x+3)/2, (x-3)/2, (x+3)/2}, range(), 1e-12);
        assertEquals((x+3)/2, Double.parseDouble(d.text("xMaxField")), 1e-8);
        double[] zoomed = range();
        run(() -> grapher.dispatchEvent(wheel(-1)));
        assertEquals((zoomed[1] - zoomed[0])/2, range()[1] - range()[0], 1e-12);
        // The wheel event's pixel maps to the fixed point of the previous zoom, so zooming out
        // about it restores the earlier view.
        run(() -> grapher.dispatchEvent(wheel(1)));
        assertArrayEquals(zoomed, range(), 1e-12);
    }

    @Test
    public void draggedWindowBecomesView(){
        mouse(grapher, MouseEvent.MOUSE_PRESSED, 50, 60, InputEvent.BUTTON1_DOWN_MASK);
        mouse(grapher, MouseEvent.MOUSE_DRAGGED, 150, 160, InputEvent.BUTTON1_DOWN_MASK);
        // (100, 60) lies on the top edge of the red drag rectangle.
        assertEquals(Color.red, pixel(grapher, 100, 60));
        mouse(grapher, MouseEvent.MOUSE_RELEASED, 150, 160, 0);
        double[] expected = {grapher.getXVal(0), grapher.getXVal(299), grapher.getYVal(299), grapher.getYVal(0)};
        // Pixel rows run downward, so yMin comes from row 160 and yMax from row 60.
        assertArrayEquals(new double[]{-3 + 50*6.0/299, -3 + 150*6.0/299, 3 - 160*6.0/299, 3 - 60*6.0/299}, expected, 1e-12);
        assertArrayEquals(expected, range(), 1e-12);
        assertEquals(expected[2], Double.parseDouble(d.text("yMinField")), 1e-8);
    }

    @Test
    public void zoomSliderZoomsAboutZoomCenterAndReplots(){
        ZoomPanel350x80WithCtrlLabel panel = d.get("zoomPanel");
        // Index 1 is the slider, from the order in which ZoomPanel adds its components; 10 steps
        // is one zoom, factor 2^(-10/10) = 0.5, about the zoom center fields.
        JSlider slider = (JSlider)panel.getComponent(1);
        run(() -> slider.setValue(slider.getValue() + 10));
        assertArrayEquals(new double[]{-1.5, 1.5, -1.5, 1.5}, range(), 1e-12);
        // (1, 0) in [-1.5, 1.5] maps to x = 2.5*299/3 = 249.2 and y = 149.5.
        assertTrue(dark(pixel(grapher, 249, 149)));     // The seed at (1, 0), replotted in the new view.
        run(() -> slider.setValue(slider.getValue() - 10));
        assertArrayEquals(new double[]{-3, 3, -3, 3}, range(), 1e-12);
    }

    @Test
    public void ctrlClickSetsZoomCenter(){
        ZoomPanel350x80WithCtrlLabel panel = d.get("zoomPanel");
        // Index 6 is the "View center" button; picking it first shows that a Ctrl+click selects
        // the center fields again.
        AbstractButton viewCenter = (AbstractButton)panel.getComponent(6);
        run(viewCenter::doClick);
        // Entering the grapher gives it the focus, which the key event needs.
        mouse(grapher, MouseEvent.MOUSE_ENTERED, 10, 10, 0);
        waitFor(grapher::isFocusOwner);
        run(() -> grapher.dispatchEvent(new KeyEvent(grapher, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK,
                                                     KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED)));
        click(grapher, 199, 100);
        assertEquals(-3 + 199*6.0/299, Double.parseDouble(panel.getXCenterField().getText()), 1e-8);
        assertTrue(panel.getZoomCenterDefaultButton().isSelected());
        // The seed stays put, so a Ctrl+click only sets the zoom center.
        assertEquals("1.0", d.text("seed1ReField"));
    }

    @Test
    public void zoomCenterFieldTakesInsertedFunction(){
        ZoomPanel350x80WithCtrlLabel panel = d.get("zoomPanel");
        focus(panel.getYCenterField());
        run(() -> panel.getYCenterField().setCaretPosition(0));
        select("functionChoiceBox", 5);
        // The focused center field becomes the insert target, and "sqrt()" lands at caret 0,
        // before the field's text.
        assertEquals("sqrt()0", panel.getYCenterField().getText());
    }

    @Test
    public void domainChoiceTypedFieldsAndDefaultView(){
        select("domainChoiceBox", 2);
        assertArrayEquals(new double[]{-5, 5, -5, 5}, range(), 0);
        assertEquals("-5", d.text("yMinField"));
        // A typed "pi" is read only when Update is pressed.
        d.setText("xMaxField", "pi");
        d.update("z");
        assertEquals(Math.PI, range()[1], 0);
        assertEquals(Math.PI, grapher.getXVal(299), 1e-12);
        d.click("defaultViewButton");
        assertArrayEquals(new double[]{-5, 5, -5, 5}, range(), 0);
        assertEquals(5, grapher.getXVal(299), 1e-12);
    }

    @Test
    public void axesCrossedOrBoxed(){
        // Column 149 is x = 0, the vertical axis in the crossed form; in the boxed form the axis
        // runs down column 0.
        assertTrue(dark(pixel(grapher, 149, 20)));
        toggle("boxedAxesButton");
        assertTrue(dark(pixel(grapher, 0, 20)));
        assertEquals(WHITE, pixel(grapher, 149, 20));
        toggle("crossedAxesButton");
        assertTrue(dark(pixel(grapher, 149, 20)));
    }

    @Test
    public void clearAllResetsEverything(){
        d.update("z^2");
        toggle("showSeed2Box");
        d.setText("seed1ReField", "2");
        d.click("numIterPlus10Button");
        d.click("clearAllButton");
        assertEquals("", d.text("funcField"));
        assertEquals("1", d.text("seed1ReField"));
        // Clearing restores seed 1 to 1 and seed 2 to -1 and hides seed 2.
        assertEquals("-1", d.text("seed2ReField"));
        assertFalse(((AbstractButton)d.get("showSeed2Box")).isSelected());
        assertEquals("0\t1.00000000 + 0.00000000 i", rows("seed1IterPane"));
        d.click("numIterPlusButton");
        assertEquals("0", d.text("numIterField"));
    }

    @Test
    public void cursorReadoutFollowsPointer(){
        NumberLabel label = d.get("cursorLocateLabel");
        mouse(grapher, MouseEvent.MOUSE_MOVED, 174, 125, 0);
        // The readout shows four decimals; in polar form r = 0.4916*sqrt(2) = 0.6953 and theta =
        // pi/4.
        assertEquals("(0.4916, 0.4916)", label.getText());
        toggle("polarSeedButton");
        mouse(grapher, MouseEvent.MOUSE_MOVED, 174, 125, 0);
        assertEquals("(r,th)=(0.6953, 0.7854)", label.getText());
    }

    @Test
    public void publicCallsGiveTracesAndBackground(){
        // The first trace is the seed1Plot object itself, not a copy.
        assertSame(d.get("seed1Plot"), d.applet.getAllData()[0]);
        assertEquals(3, d.applet.getAllData().length);
        assertEquals(new Color(235,235,235), d.applet.getBackgroundColor());
    }
}
