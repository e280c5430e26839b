package com.bribefen.domainchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.polargrapher2d.PolarGrapher2D;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 *  Choice box of preset views. The selected entry's range is written into the owner's range
 *  array, its four domain fields and the grapher.
**/

public class RealDomainChoiceBox extends JComboBox<String> {

    //  -------------  BEGIN class data  ------------------------------------------------------

    /**
     * xMin, xMax, yMin, yMax of each entry, in the order of the entries.
     */
    private final static double[ ][ ]
                RANGES                 = {{-3,3,-3,3}, {-2,2,-2,2}, {-5,5,-5,5},
                                          {-2*Math.PI,2*Math.PI,-2*Math.PI,2*Math.PI}};

    private PolarGrapher2D
                grapher                = null;

    private double[ ]
                domainRange            = null;

    private DoubleField[ ]
                fields                 = null;

    //  -------------  END class data  --------------------------------------------------------


    public RealDomainChoiceBox(){
        super(new DefaultComboBoxModel<>(new String[]{"[-3,3] x [-3,3]", "[-2,2] x [-2,2]",
                                                      "[-5,5] x [-5,5]", "[-2pi,2pi] x [-2pi,2pi]"}));
    }


    /**
     *  Registers what a chosen range is written into.
    **/
    public void registerObjects(PolarGrapher2D grapher, double[] domainRange, DoubleField xMinField,
                                DoubleField xMaxField, DoubleField yMinField, DoubleField yMaxField){
        this.grapher = grapher;
        this.domainRange = domainRange;
        fields = new DoubleField[]{xMinField, xMaxField, yMinField, yMaxField};
    }


    /**
     *  Writes the selected entry's range into the range array, the fields (text and value)
     *  and the grapher.
    **/
    public void putDomainRangeVals(){
        double[]  range = RANGES[getSelectedIndex()];
        for(int i = 0; i < 4; i++){
            domainRange[i] = range[i];
            fields[i].setDoubleText(range[i]);
            fields[i].setDoubleVal(range[i]);
        }
        grapher.setXMin(range[0]);
        grapher.setXMax(range[1]);
        grapher.setYMin(range[2]);
        grapher.setYMax(range[3]);
    }


    /**
     *  Applies the newly selected entry.
    **/
    public void itemClicked(){
        putDomainRangeVals();
    }
}
// End class RealDomainChoiceBox
