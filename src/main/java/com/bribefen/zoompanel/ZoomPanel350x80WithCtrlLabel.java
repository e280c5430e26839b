package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.polargrapher2d.PolarGrapher2D;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

/**
 *  350x80 panel that zooms a PolarGrapher2D: a zoom slider, the zoom center fields with the
 *  button that selects them (its partner zooms about the view's center) and a label telling
 *  that Ctrl+click sets the zoom center. Every zoom goes through the grapher, which writes the
 *  new view into its range and fields.
 *  Fires "zoomSliderHasMoved" after a slider zoom, and "zoomCenterFieldFocused" when a
 *  center field gains focus.
**/

public class ZoomPanel350x80WithCtrlLabel extends JPanel {

    //  -------------  BEGIN class data  ------------------------------------------------------

    // Each zoom by click or wheel step scales the view by this factor.
    private final static double
                ZOOM_FACTOR            = 2.0;

    // Moving the slider this many steps scales the view by ZOOM_FACTOR.
    private final static int
                SLIDER_STEPS_PER_ZOOM  = 10;

    private PolarGrapher2D
                grapher                = null;

    private final JSlider
                zoomSlider             = new JSlider(0, 100, 50);

    // The slider value the view was last zoomed to.
    private int
                sliderValue            = 50;

    private final DoubleField
                xCenterField           = new DoubleField(),
                yCenterField           = new DoubleField();

    private final Color
                normalBackground       = xCenterField.getBackground();

    private DoubleField
                focusField             = null;

    private final JRadioButton
                zoomCenterDefaultButton = new JRadioButton("Center x="),
                viewCenterButton       = new JRadioButton("View center");

    //  -------------  END class data  --------------------------------------------------------


    public ZoomPanel350x80WithCtrlLabel(){
        Font  font = new Font("Lucida Sans", Font.BOLD, 10);
        setLayout(null);
        setPreferredSize(new Dimension(350, 80));
        setBorder(BorderFactory.createEtchedBorder());

        JLabel zoomLabel = new JLabel("Zoom:");
        zoomLabel.setFont(font);
        add(zoomLabel);
        zoomLabel.setBounds(5, 4, 40, 20);

        zoomSlider.setOpaque(false);
        zoomSlider.addChangeListener(evt -> zoomSliderStateChanged());
        add(zoomSlider);
        zoomSlider.setBounds(45, 4, 300, 20);

        ButtonGroup centerButtonGroup = new ButtonGroup();
        centerButtonGroup.add(zoomCenterDefaultButton);
        centerButtonGroup.add(viewCenterButton);
        zoomCenterDefaultButton.setSelected(true);
        zoomCenterDefaultButton.setFont(font);
        zoomCenterDefaultButton.setOpaque(false);
        add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(5, 30, 90, 18);

        add(xCenterField);
        xCenterField.setBounds(95, 30, 55, 18);

        JLabel yLabel = new JLabel("y=");
        yLabel.setFont(font);
        add(yLabel);
        yLabel.setBounds(153, 30, 15, 18);

        add(yCenterField);
        yCenterField.setBounds(168, 30, 55, 18);

        viewCenterButton.setFont(font);
        viewCenterButton.setOpaque(false);
        add(viewCenterButton);
        viewCenterButton.setBounds(228, 30, 117, 18);

        for(DoubleField field : new DoubleField[]{xCenterField, yCenterField}){
            field.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    focusField = field;
                    firePropertyChange("zoomCenterFieldFocused", null, field);
                }
            });
        }

        JLabel ctrlLabel = new JLabel("Ctrl+click on the grapher sets the zoom center.");
        ctrlLabel.setFont(font);
        add(ctrlLabel);
        ctrlLabel.setBounds(5, 55, 340, 18);
    }


    /**
     *  Registers the grapher that this panel zooms.
    **/
    public void register(PolarGrapher2D grapher){
        this.grapher = grapher;
    }


    public DoubleField getXCenterField(){
        return xCenterField;
    }


    public DoubleField getYCenterField(){
        return yCenterField;
    }


    /**
     *  Returns the center field that last gained focus, or null before one did.
    **/
    public DoubleField getFocusField(){
        return focusField;
    }


    /**
     *  Returns the button that makes the center fields the zoom center.
    **/
    public JRadioButton getZoomCenterDefaultButton(){
        return zoomCenterDefaultButton;
    }


    /**
     *  Zooms in about the clicked point of the grapher.
    **/
    public void zoomByClicking(MouseEvent evt){
        grapher.zoomAbout(grapher.getXVal(evt.getX()), grapher.getYVal(evt.getY()), 1.0/ZOOM_FACTOR);
    }


    /**
     *  Zooms about the pointer: in when the wheel turns away from the user, out when towards.
    **/
    public void zoomByMouseWheel(MouseWheelEvent evt){
        grapher.zoomAbout(grapher.getXVal(evt.getX()), grapher.getYVal(evt.getY()),
                          Math.pow(ZOOM_FACTOR, evt.getWheelRotation()));
    }


    /**
     *  Resets the center fields' error marks.
    **/
    public void clearLabels(){
        xCenterField.setBackground(normalBackground);
        yCenterField.setBackground(normalBackground);
    }


    /**
     *  Zooms in as the slider moves up and out as it moves down, about the zoom center or the
     *  view's center, then tells the listeners. Center fields that do not parse are marked and
     *  nothing is zoomed.
    **/
    private void zoomSliderStateChanged(){
        int  oldValue = sliderValue;
        sliderValue = zoomSlider.getValue();
        if(sliderValue == oldValue){
            return;
        }
        double  factor = Math.pow(ZOOM_FACTOR, (oldValue - sliderValue)/(double)SLIDER_STEPS_PER_ZOOM);
        if(viewCenterButton.isSelected()){
            grapher.zoomAboutCenter(factor);
        }else if(xCenterField.hasError() | yCenterField.hasError()){
            return;
        }else{
            grapher.zoomAbout(xCenterField.getDoubleVal(), yCenterField.getDoubleVal(), factor);
        }
        firePropertyChange("zoomSliderHasMoved", oldValue, sliderValue);
    }
}
// End class ZoomPanel350x80WithCtrlLabel
