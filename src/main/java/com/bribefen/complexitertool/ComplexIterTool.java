/*
 * Iterates a complex map from one or two seed points and shows each orbit both as dots on a
 * PolarGrapher2D and as numbered rows in ComplexIterPane panes. Orbits live in parallel Euclidean
 * and polar double arrays indexed by iteration, with the seed at index 0; createIter fills index n
 * from index n-1, and getXandY and getRandTheta keep the two forms of each point in step. The map
 * is either a parsed user function applied to (x, y) or the polar power z^zNN applied to (r,
 * theta), and the seed-form buttons decide which array pair the plots and panes read. updateF must
 * succeed, setting funcHasBeenUpdated, before the iterate, click-zoom and wheel-zoom handlers do
 * anything. init builds the widgets on the event thread, then initStuff allocates the arrays and
 * draws the first plot.
 */
package com.bribefen.complexitertool;

import com.bribefen.complex.Complex;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.polargrapher2d.PolarGrapher2D;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;

/**
 *  JApplet that iterates a complex function from one or two seeds and plots
 *  the resulting orbits, in Euclidean or polar form.
 *  Iteration values are appended to ComplexIterPane panes.
**/

public class ComplexIterTool extends JApplet {

    //  -------------  BEGIN class data  ------------------------------------------------------

    // Common colors.
    private Color
				color0                 = new Color(204,0,0),
				color1                 = Color.blue,
    			color2                 = new Color(0,102,51),
                color3                 = Color.black;

    // Boolean to determine if cursor value is to be placed.
    private boolean
				placeCursorValue       = false;

    /**
     * Plot window in the order xMin, xMax, yMin, yMax, matching the indices isXYInputsGood writes.
     * initStuff passes this same array object to both domainChoiceBox and grapher, so the defaults
     * of plus and minus three must agree with the initial text of the four domain fields.
     */
    private double [ ]
                domainRange            = new double[]{-3.0,3.0,-3.0,3.0};

	/**
	 * Last input field that gained focus, set by the focus handlers and by
	 * zoomPanelPropertyChange. functionChoiceBoxActionPerformed hands it to functionChoiceBox, so
	 * it is null until some tracked field has been focused.
	 */
	private JTextComponent
				focusField             = null;

	/**
	 * Holds the result of grapher.requestFocusInWindow when the mouse enters the grapher and is
	 * reset to false when it leaves.
	 */
	private boolean
				componentIsFocused     = false;

	// Used when changing colors.
    private final static int
                SEED1                  = 1,
                SEED2                  = 2;

	/**
	 * zNN is the exponent of the polar power map; zNNMinusButtonMouseClicked only lowers it from 2
	 * or more, so it stays at 1 or above. The unit circle uses numPoints samples. Each orbit array
	 * has maxNumIterPoints + 1 slots, index 0 for the seed, and capacity grows in steps of
	 * incrementNumIterPointsBy. lastNumIter is the highest index already computed for the current
	 * seeds and function; every reset sets both counters back to 0.
	 */
	private int
				zNN                    = 2,            // The exponent in a power function.
				numTraces              = 0,            // Number of traces being plotted at the moment.
                numPoints              = 301,          // The number of points in all plots.
    			maxNumIterPoints       = 200,          // Needed if numIter is too large for current double arrays.
    			incrementNumIterPointsBy = 200,
				numIter                = 0,            // Number of plot overlay iterations.
                lastNumIter            = 0;            // Used to avoid creating the same iteration twice or more.

	/**
	 * X/Y pairs of parallel arrays indexed by iteration. Euclidean pairs hold (x, y); polar pairs
	 * hold r in the X array and theta in the Y array. The temp arrays exist only as scratch copies
	 * while reallocateArrays swaps in larger arrays, and the unit-circle pair is rebuilt in place
	 * whenever the seed form changes.
	 */
	private double[]
				unitCircleDataX        = null,
				unitCircleDataY        = null,
				euclideanSeed1DataX    = null,
				euclideanSeed1DataY    = null,
				euclideanSeed2DataX    = null,
				euclideanSeed2DataY    = null,
                tempSeed1DataX         = null,
                tempSeed1DataY         = null,
                tempSeed2DataX         = null,
                tempSeed2DataY         = null,
				polarSeed1DataX        = null,
				polarSeed1DataY        = null,
				polarSeed2DataX        = null,
				polarSeed2DataY        = null,
				tempPolarSeed1DataX    = null,
				tempPolarSeed1DataY    = null,
				tempPolarSeed2DataX    = null,
				tempPolarSeed2DataY    = null;

    /**
     * Every trace the grapher can draw, at fixed positions set in initStuff: 0 is seed 1, 1 is
     * seed 2, 2 is the unit circle. orderTraces refers to traces by these positions.
     */
    private PlotStuff[ ]
				allData                = null;

    /**
     * The first numTraces entries name which allData positions are drawn. Entry 0 is set to 0 once
     * in initStuff and setNumTraces writes only from entry 1 on, so seed 1 is always the first
     * trace. Example: seed 2 hidden and unit circle shown gives entries {0, 2} and two traces.
     */
    private int[ ]
				orderTraces            = null;

	/**
	 * Parser for the function typed in funcField, taken only in Euclidean computation mode by
	 * isInputInfoGood; createIter calls it for every Euclidean step.
	 */
	private FunctionParser
				funcParser             = null;

	/**
	 * True only after updateF has accepted all inputs; cleared at the start of every updateF and
	 * by clearAllButtonMouseClicked. The iterate buttons, click zoom and wheel zoom do nothing
	 * while it is false.
	 */
	boolean
                funcHasBeenUpdated     = false;

	// Used to capture a plot point.
	private double
				cursorX                = 0,
				cursorY                = 0;

	// Lighter highlight color.
	private Color
				highlightColor         = new Color(255,214,159);

	// For seed Doublefields.
	private Color
				backgroundColor        = new Color(235,235,235);

	// Seed1ReField is the default.
	private int
	            currentSeedField       = SEED1;

	/**
	 * Scratch values reused by many methods. zIn is changed in place with set, while zOut is
	 * replaced by the new Complex each conversion helper returns, so no caller should keep a
	 * reference to either across calls.
	 */
	private Complex
				zIn                    = new Complex(),
				zOut                   = new Complex();

	private Complex
                funcZIn                = new Complex();

	// Default seed values.
	private double
                seed1ReDefault         = 1.0,
				seed1ImDefault         = 0.0,
                seed2ReDefault         = -1.0,
                seed2ImDefault         = 0.0;

	// For polar format.
	private double
                polarSeed1RDefault     = 1.0,
				polarSeed1ThetaDefault = 0.0,
				polarSeed2RDefault     = 1.0,
				polarSeed2ThetaDefault = Math.PI;


    /**
     * Two-column headers for the iteration panes; the seed-form handlers choose the pair that
     * matches the numbers the panes show.
     */
    private String[]
                euclideanHeaders       = new String[]{"n","z_n"},
                polarHeaders           = new String[]{"n","(r , th)"};

	//  -------------  END class data  --------------------------------------------------------


    /**
     *  Re-sets the seed 1 plot data arrays at the given iteration.
    **/
    private void updateGrapherSeed1Data(int iter){
                    // Only the two mixed cases do any work: computing in one form while seeds are
                    // shown in the other. Then the array pair that the plots read gets the
                    // converted value at iter; when the forms match, those arrays already hold the
                    // result.
                    if(euclideanComputationButton.isSelected()){
                        if(polarSeedButton.isSelected()){
                           // getRandTheta packs z.abs() as r and z.arg() as theta, so for x = 0, y
                           // = 2 the polar slot receives r = 2 and the argument of that point.
                           zIn.set(euclideanSeed1DataX[iter],euclideanSeed1DataY[iter]);
                           zOut = getRandTheta(zIn);
                           polarSeed1DataX[iter] = zOut.re();
                           polarSeed1DataY[iter] = zOut.im();
                        }else {
                            // Do nothing, seeds are already in Euclidean form.
                        }
                    }else{  // Computations are performed in polar form.
                        // Polar computation with Euclidean display: the (r, theta) value at iter
                        // is turned into x = r cos theta, y = r sin theta.
                        if(euclideanSeedButton.isSelected()){
                            zIn.set(polarSeed1DataX[iter],polarSeed1DataY[iter]);
                            zOut = getXandY(zIn);
                            euclideanSeed1DataX[iter] = zOut.re();
                            euclideanSeed1DataY[iter] = zOut.im();
                        }else {
                            // Do nothing, here the seeds are already in polar form.
                        }
                    }
    }


    /**
     *  Re-sets the seed 2 plot data arrays at the given iteration.
    **/
    private void updateGrapherSeed2Data(int iter){
                    // Same conversion as updateGrapherSeed1Data, applied to the seed 2 arrays at
                    // the same index.
                    if(euclideanComputationButton.isSelected()){
                        if(polarSeedButton.isSelected()){
                           zIn.set(euclideanSeed2DataX[iter],euclideanSeed2DataY[iter]);
                           zOut = getRandTheta(zIn);
                           polarSeed2DataX[iter] = zOut.re();
                           polarSeed2DataY[iter] = zOut.im();
                        }else {
                            // Do nothing, seeds are already in Euclidean form.
                        }
                    }else{  // Computations are performed in polar form.
                        if(euclideanSeedButton.isSelected()){
                            zIn.set(polarSeed2DataX[iter],polarSeed2DataY[iter]);
                            zOut = getXandY(zIn);
                            euclideanSeed2DataX[iter] = zOut.re();
                            euclideanSeed2DataY[iter] = zOut.im();
                        }else {
                            // Do nothing, here the seeds are already in polar form.
                        }
                    }
    }


    /**
     *  Scans input fields setting array values.
    **/
    private boolean isInputInfoGood(){
        // Every check below runs even after an earlier one fails, so each valid field still has
        // its value stored, and the result is true only if all fields are free of errors.
        boolean  noProblems         = true;

                        // The function field is read only in Euclidean computation; polar
                        // computation uses zNN and hides funcField, so an error left in it does
                        // not block an update there.
                        if(euclideanComputationButton.isSelected()){
                            if(funcField.hasError()){
                                noProblems = false;
                            }else{
                                funcParser = funcField.getParser();
                            }
                        }

						if(numIterField.hasError()){
						    noProblems = false;
						}else{
						    // updateF later sets numIter back to 0 on success, so this value only
						    // lasts if the update fails after this point.
						    numIter = numIterField.getIntVal();
						}

    					if(seed1ReField.hasError()){
    					    noProblems = false;
    					}else{
    					    // Seeds are written straight into index 0 of the Euclidean arrays
    					    // whatever the seed form; getSeed1 and getSeed2, run next by updateF,
    					    // overwrite index 0 of both forms from the fields in the selected
    					    // form.
    					    euclideanSeed1DataX[0] = seed1ReField.getDoubleVal();
    					}

						if(seed1ImField.hasError()){
						    noProblems = false;
						}else{
						    euclideanSeed1DataY[0] = seed1ImField.getDoubleVal();
						}

                        // All four seed fields are checked, so an error in a seed 2 field fails
                        // the whole check even while seed 2 is hidden.
                        if(seed2ReField.hasError()){
	    					noProblems = false;
    					}else{
    					    euclideanSeed2DataX[0] = seed2ReField.getDoubleVal();
    					}

						if(seed2ImField.hasError()){
						    noProblems = false;
						}else{
						    euclideanSeed2DataY[0] = seed2ImField.getDoubleVal();
						}

        return noProblems;
    }


    /**
     *  Updates the arrays when running out of space.
    **/
    private void reallocateArrays(int iter){
                            // Temporary copies sized lastNumIter + 1 keep indices 0 through
                            // lastNumIter, the seed and every iteration computed so far, while the
                            // live arrays are replaced.
                            tempSeed1DataX = new double[lastNumIter+1];
                            tempSeed1DataY = new double[lastNumIter+1];
                            tempSeed2DataX = new double[lastNumIter+1];
                            tempSeed2DataY = new double[lastNumIter+1];
                            tempPolarSeed1DataX = new double[lastNumIter+1];
                            tempPolarSeed1DataY = new double[lastNumIter+1];
                            tempPolarSeed2DataX = new double[lastNumIter+1];
                            tempPolarSeed2DataY = new double[lastNumIter+1];
                            for(int i = 0; i <= lastNumIter; i++){
                                tempSeed1DataX[i] = euclideanSeed1DataX[i];
                                tempSeed2DataX[i] = euclideanSeed2DataX[i];
                                tempSeed1DataY[i] = euclideanSeed1DataY[i];
                                tempSeed2DataY[i] = euclideanSeed2DataY[i];

                                tempPolarSeed1DataX[i] = polarSeed1DataX[i];
                                tempPolarSeed2DataX[i] = polarSeed2DataX[i];
                                tempPolarSeed1DataY[i] = polarSeed1DataY[i];
                                tempPolarSeed2DataY[i] = polarSeed2DataY[i];
                            }
                            // Capacity grows by whole increments until it covers iter. Example:
                            // iter 250 with capacity 200 gives 400, so each new array has 401
                            // slots; iter 950 goes 200, 400, 600, 800, 1000.
                            while(maxNumIterPoints<iter){
                                maxNumIterPoints += incrementNumIterPointsBy;
                            }
                            euclideanSeed1DataX = new double[maxNumIterPoints+1];
                            euclideanSeed1DataY = new double[maxNumIterPoints+1];
                            euclideanSeed2DataX = new double[maxNumIterPoints+1];
                            euclideanSeed2DataY = new double[maxNumIterPoints+1];
                            polarSeed1DataX = new double[maxNumIterPoints+1];
                            polarSeed1DataY = new double[maxNumIterPoints+1];
                            polarSeed2DataX = new double[maxNumIterPoints+1];
                            polarSeed2DataY = new double[maxNumIterPoints+1];
                            // The plots hold references to the old arrays, so they must be pointed
                            // at the new ones; the pair chosen follows the seed form, as in the
                            // seed-form handlers.
                            if(polarSeedButton.isSelected()){
                                seed1Plot.setDataX(polarSeed1DataX);
                                seed1Plot.setDataY(polarSeed1DataY);
                                seed2Plot.setDataX(polarSeed2DataX);
                                seed2Plot.setDataY(polarSeed2DataY);
                            }else{
                                seed1Plot.setDataX(euclideanSeed1DataX);
                                seed1Plot.setDataY(euclideanSeed1DataY);
                                seed2Plot.setDataX(euclideanSeed2DataX);
                                seed2Plot.setDataY(euclideanSeed2DataY);
                            }
                            // Copying back restores the orbit computed so far; slots past
                            // lastNumIter stay zero until createIter fills them.
                            for(int i = 0; i <= lastNumIter; i++){
                                euclideanSeed1DataX[i] = tempSeed1DataX[i];
                                euclideanSeed2DataX[i] = tempSeed2DataX[i];
                                euclideanSeed1DataY[i] = tempSeed1DataY[i];
                                euclideanSeed2DataY[i] = tempSeed2DataY[i];
                                polarSeed1DataX[i] = tempPolarSeed1DataX[i];
                                polarSeed2DataX[i] = tempPolarSeed2DataX[i];
                                polarSeed1DataY[i] = tempPolarSeed1DataY[i];
                                polarSeed2DataY[i] = tempPolarSeed2DataY[i];
                            }
    }


    /**
     *  If Euclidean form is selected, then get the seed values from Euclidean fields,
     *  computing the polar form.  If polar form is selected then, get the seed values
     *  from polar fields, computing the Euclidean form, x and y.
    **/
    private void getSeed1(){
                    // The two seed fields hold (r, theta) in polar seed form and (x, y) otherwise.
                    // The value read is converted so that index 0 of both forms describes the same
                    // point. Example: polar (2, pi/2) gives x = 2 cos(pi/2), about 1.2e-16, and y
                    // = 2.
                    if(polarSeedButton.isSelected()){
                        polarSeed1DataX[0] = seed1ReField.getDoubleVal();
                        polarSeed1DataY[0] = seed1ImField.getDoubleVal();
                        zIn.set(polarSeed1DataX[0],polarSeed1DataY[0]);
                        zOut = getXandY(zIn);
                        euclideanSeed1DataX[0] = zOut.re();
                        euclideanSeed1DataY[0] = zOut.im();
                    }else{
                        // Euclidean seed form: x and y come from the fields and getRandTheta
                        // supplies r and theta for the polar arrays.
                        euclideanSeed1DataX[0] = seed1ReField.getDoubleVal();
                        euclideanSeed1DataY[0] = seed1ImField.getDoubleVal();
                        zIn.set(euclideanSeed1DataX[0],euclideanSeed1DataY[0]);
                        zOut = getRandTheta(zIn);
                        polarSeed1DataX[0] = zOut.re();
                        polarSeed1DataY[0] = zOut.im();
                    }
    }


    /**
     *  If Euclidean form is selected, then get the seed values from Euclidean fields,
     *  computing the polar form.  If polar form is selected then, get the seed values
     *  from polar fields, computing the Euclidean form, x and y.
    **/
    private void getSeed2(){
                     // Same conversion as getSeed1, reading the seed 2 fields and filling index 0
                     // of the seed 2 arrays.
                     if(polarSeedButton.isSelected()){
                         polarSeed2DataX[0] = seed2ReField.getDoubleVal();
                         polarSeed2DataY[0] = seed2ImField.getDoubleVal();
                         zIn.set(polarSeed2DataX[0],polarSeed2DataY[0]);
                         zOut = getXandY(zIn);
                         euclideanSeed2DataX[0] = zOut.re();
                         euclideanSeed2DataY[0] = zOut.im();
                    }else{
                        euclideanSeed2DataX[0] = seed2ReField.getDoubleVal();
                        euclideanSeed2DataY[0] = seed2ImField.getDoubleVal();
                        zIn.set(euclideanSeed2DataX[0],euclideanSeed2DataY[0]);
                        zOut = getRandTheta(zIn);
                        polarSeed2DataX[0] = zOut.re();
                        polarSeed2DataY[0] = zOut.im();
                    }
    }


    /**
     * Adjusts theta if out of range, for example after taking a power of z.
    **/
    private double checkTheta(double theta) {
            // Adds or subtracts whole turns until theta lies in [-pi, pi]; both ends stay as they
            // are. Example: with zNN = 3 and theta 2.5, the input is 7.5 and one pass gives 7.5 -
            // 2pi, about 1.2168. A NaN input fails both comparisons and comes back unchanged.
            double twoPi = 2.0 * Math.PI;
            while(theta > Math.PI){
                theta -= twoPi;
            }
            while(theta < -Math.PI){
                theta += twoPi;
            }
    return theta;
    }


    /**
     *  Returns the polar coordinate values, r and theta, packaged in a Complex.
    **/
    private Complex getRandTheta(Complex z){
        // Returns a new Complex whose re() is the modulus r and whose im() is the argument theta,
        // so callers read r and theta through re() and im().
        return new Complex(z.abs(),z.arg());
    }


    /**
     *  Returns the complex function value at z, the function of z.
    **/
    private Complex func(Complex z){
        // Gives f(z) in the current computation mode. In Euclidean mode z is (x, y) and the parser
        // result is returned. In polar mode z is read as (r, theta), and the result is (r^zNN,
        // theta times zNN wrapped by checkTheta).
        Complex  answer = new Complex();
        double r = 0,  theta = 0;

                        if(euclideanComputationButton.isSelected()){
                            answer = funcParser.evalFunc(z);
                        }else{ // Computation is done in polar form.
                            r = z.re();
                            theta =  z.im()*zNN;
                            theta = checkTheta(theta);
                            // r starts at z.re(), and each pass from 2 to zNN multiplies by it
                            // once more, giving r to the power zNN. Example: zNN = 3 and r = 2
                            // gives 2, 4, 8. With zNN = 1 the loop is skipped and r is unchanged.
                            for(int i = 2; i <= zNN; i++){
                                r = r*z.re();
                            }
                            answer.set(r,theta);
                       }
        return answer;
    }


    /**
     *  Performs polar coordinate conversions to convert to X and Y values.
     *  Packages the answer in a Complex number, z.
    **/
    Complex getXandY(Complex z){
        // Builds x = r cos theta and y = r sin theta from a Complex holding (r, theta). Example:
        // (2, pi) gives x = -2 and y about 2.4e-16, not exactly 0. It has package access, unlike
        // the other helpers.
        return new Complex(z.re()*Math.cos(z.im()),
                           z.re()*Math.sin(z.im()));
    }


	/**
	 *  Updates the number of traces to be plotted.
	**/
	private void setNumTraces(){
                            // Seed 1 is always counted as trace 0; seed 2 (allData position 1) and
                            // the unit circle (position 2) are then appended in that order.
                            // Example: both boxes checked gives entries {0, 1, 2} and three
                            // traces. Entries past numTraces may keep old values, and the grapher
                            // is given only the count.
                            numTraces = 1;
                            if(showSeed2Box.isSelected()){
                                orderTraces[numTraces] = 1;
                                numTraces++;
                            }
                            if(showUnitCircleBox.isSelected()){
                                orderTraces[numTraces] = 2;
                                numTraces++;
                            }
                            grapher.setNumTraces(numTraces);
    }


    /**
     * Recalculates all iterations up to numIter and refreshes the panes.
    **/
    private void reCalculateIterations(){
                                // Rebuilds indices 1 through numIter from the seeds already at
                                // index 0. Ascending order is required because createIter reads
                                // index i - 1, and the arrays must already have more than numIter
                                // slots.
                                for(int i = 1; i <= numIter; i++){
                                    createIter(i);
                                }
        updateIterPanes(numIter);
    }


	/**
	 *  Sets array values and other properties that relate to the max number of
	 *  iterations selected and the value of Z0.
	**/
	private void updateF(){
		boolean
			    noProblems = true;

				// Highlights are reset first, so that a failed update still leaves the current
				// seed pair highlighted.
				clearLabels();

				// Cleared before any validation, so a failed update leaves iterating and zooming
				// disabled until a later update succeeds.
				funcHasBeenUpdated = false;

				// The && short-circuits: when any domain field has an error, the function,
				// iteration and seed fields are neither checked nor stored.
				if(isXYInputsGood()&&isInputInfoGood()){
				    if(!seed1ReField.hasError() && !seed1ImField.hasError()){
                        getSeed1();
                    }else{
                        noProblems = false;
                    }
					// Seed 2 is loaded only when its box is checked; otherwise its arrays keep
					// whatever values they had.
					if(showSeed2Box.isSelected()){
                        if(!seed2ReField.hasError() && !seed2ImField.hasError()){
                            getSeed2();
                        }else{
                            noProblems = false;
                        }
                    }
                    // On success the orbit is cut back to its seed: counters and the count field
                    // go to 0, each plot draws one point, and the panes show row 0.
                    if(noProblems){  // If there are no problems, then update and plot iteration labels and curves.
						numIter = 0;
						lastNumIter = 0;
						numIterField.setText("0");
						updateIterPanes(0);
						seed1Plot.setNumPoints(1);
						seed2Plot.setNumPoints(1);
                        funcHasBeenUpdated = true;
						grapher.plotData();
                    }
				}
	}


	/**
	 *  Initialize plotting areas and arrays for the first time.
	**/
	private void initStuff(){

					// The polar-power controls start hidden because Euclidean computation is
					// selected by default.
					zNLabel.setVisible(false);
                    zNNMinusButton.setVisible(false);
                    zNNPlusButton.setVisible(false);
                    zNNLabel.setVisible(false);

                    // domainChoiceBox and grapher both receive domainRange and the four domain
                    // fields, so all of them work with one window array.
                    domainChoiceBox.registerObjects(grapher,domainRange,xMinField,xMaxField,yMinField,yMaxField);

					grapher.registerObjects(domainRange,xMinField,xMaxField,yMinField,yMaxField);
					grapher.setNumberLabel(cursorLocateLabel);
					grapher.setPolar(false);

                    // Seed 1 starts as the target for click placement and highlighting, which
                    // clearLabels and grapherMouseClicked read from currentSeedField.
                    currentSeedField = SEED1;
                    seed1ReField.setBackground(highlightColor);
                    seed1ImField.setBackground(highlightColor);

                    // Seed 2 widgets start hidden to match the unchecked showSeed2Box; its item
                    // handler shows them again.
                    seed2LeftLabel.setVisible(false);
                    seed2MiddleLabel.setVisible(false);
                    seed2RightLabel.setVisible(false);
                    seed2ReField.setVisible(false);
                    seed2ImField.setVisible(false);
                    seed2IterPane.setVisible(false);
                    seed1IterPane.createTabStopsAndColumnHeader();
                    seed2IterPane.createTabStopsAndColumnHeader();


                    cursorLocateLabel.setVisible(false);

                    zoomPanel.register(grapher);

  					// Create the unit circle data and done with the unit circle.
					unitCircleDataX = new double[numPoints];
					unitCircleDataY = new double[numPoints];
                    // The arrays must exist before this call, which fills them in place; the plot
                    // is then given the same array objects.
                    createEuclideanUnitCircle();
					unitCirclePlot.setDataX(unitCircleDataX);
					unitCirclePlot.setDataY(unitCircleDataY);
					unitCirclePlot.setNumPoints(numPoints);

					// Create plots for iterations.
                    euclideanSeed1DataX = new double[maxNumIterPoints+1];   // First iteration is at [1].
                    // Slot 0 holds the seed and slots 1 to 200 hold iterations, for 201 slots with
                    // the initial capacity of 200.
                    euclideanSeed1DataY = new double[maxNumIterPoints+1];
                    polarSeed1DataX = new double[maxNumIterPoints+1];       // First iteration is at [1].
                    polarSeed1DataY = new double[maxNumIterPoints+1];
					// The plots read the Euclidean arrays because Euclidean seed form is the
					// default; one point means only the seed is drawn.
					seed1Plot.setDataX(euclideanSeed1DataX);
					seed1Plot.setDataY(euclideanSeed1DataY);
					seed1Plot.setNumPoints(1);

                    euclideanSeed2DataX = new double[maxNumIterPoints+1];   // First iteration is at [1].
                    euclideanSeed2DataY = new double[maxNumIterPoints+1];
                    polarSeed2DataX = new double[maxNumIterPoints+1];       // First iteration is at [1].
                    polarSeed2DataY = new double[maxNumIterPoints+1];
					seed2Plot.setDataX(euclideanSeed2DataX);
					seed2Plot.setDataY(euclideanSeed2DataY);
					seed2Plot.setNumPoints(1);

			        // Initialize the seeds, stored at [0].
			        euclideanSeed1DataX[0] = seed1ReDefault;
			        // The Euclidean defaults (1, 0) and (-1, 0) match the polar defaults (1, 0)
			        // and (1, pi), since 1 cos(pi) = -1 and 1 sin(pi) is about 0.
			        euclideanSeed1DataY[0] = seed1ImDefault;
			        euclideanSeed2DataX[0] = seed2ReDefault;
			        euclideanSeed2DataY[0] = seed2ImDefault;
                    polarSeed1DataX[0] = polarSeed1RDefault;
                    polarSeed1DataY[0] = polarSeed1ThetaDefault;
                    polarSeed2DataX[0] = polarSeed2RDefault;
                    polarSeed2DataY[0] = polarSeed2ThetaDefault;

                    // These positions are fixed; orderTraces and setNumTraces refer to them by
                    // index.
                    allData = new PlotStuff[3];
                    allData[0] = seed1Plot;
                    allData[1] = seed2Plot;
                    allData[2] = unitCirclePlot;

					// Three slots cover the most traces ever drawn; at start only seed 1 is
					// listed.
					orderTraces = new int[3];
                    orderTraces[0] = 0;
                    grapher.setNumTraces(1);
            		// The grapher is initialised before the first plotData, which receives the
            		// trace order and plot list explicitly.
            		grapher.init();
					grapher.plotData(orderTraces,allData);
					updateIterPanes(0);
    }


    /**
     *  Clear the labels when the Update button is clicked.
    **/
    private void clearLabels(){
        // Every input field goes back to the plain background, and then the current seed pair is
        // highlighted again. This order matters: resetting after highlighting would erase the
        // highlight.
        zoomPanel.clearLabels();
        xMinField.setBackground(backgroundColor);
        xMaxField.setBackground(backgroundColor);
        yMinField.setBackground(backgroundColor);
        yMaxField.setBackground(backgroundColor);
        numIterField.setBackground(backgroundColor);
        seed1ReField.setBackground(backgroundColor);
        seed1ImField.setBackground(backgroundColor);
        seed2ReField.setBackground(backgroundColor);
        seed2ImField.setBackground(backgroundColor);
        funcField.setBackground(backgroundColor);

                        // currentSeedField chooses the pair, so the highlight shows which seed a
                        // click on the grapher will replace.
                        if(currentSeedField == SEED1){
                            seed1ReField.setBackground(highlightColor);
                            seed1ImField.setBackground(highlightColor);
                        }else{
                            seed2ReField.setBackground(highlightColor);
                            seed2ImField.setBackground(highlightColor);
                        }
    }


    /**
     *  Checks x and y field inputs, checking for errors.
    **/
    private boolean isXYInputsGood(){
        boolean  noProblems         = true;

                    // Each valid bound is stored in domainRange and sent to the grapher at once,
                    // even when another bound fails; no check here compares minimum with maximum.
                    if(xMinField.hasError()){  // Most negative x value.
                        noProblems = false;
                    }else{
                        domainRange[0] = xMinField.getDoubleVal();
                        grapher.setXMin(domainRange[0]);
                    }

                    if(xMaxField.hasError()){
                        noProblems = false;
                    }else{
                        domainRange[1] = xMaxField.getDoubleVal();
                        grapher.setXMax(domainRange[1]);
                    }

                    if(yMinField.hasError()){
                        noProblems = false;
                    }else{
                        domainRange[2] = yMinField.getDoubleVal();
                        grapher.setYMin(domainRange[2]);
                    }

                    if(yMaxField.hasError()){
                        noProblems = false;
                    }else{
                        domainRange[3] = yMaxField.getDoubleVal();
                        grapher.setYMax(domainRange[3]);
                    }
        return noProblems;
    }


    /**
     *  Creates the xy coordinates that define the unit circle.
    **/
    private void createEuclideanUnitCircle(){
        // Dividing by numPoints - 1 puts the last sample at 2pi, on top of the first, so the drawn
        // curve closes. With 301 points the step is 2pi/300, about 0.020944 rad or 1.2 degrees. At
        // least two points are required.
        double deltaTheta = 2.0*Math.PI/(numPoints - 1);

                    for(int i = 0; i <= numPoints-1; i++){    // Loop over all angles.
                            unitCircleDataX[i] = Math.cos(i*deltaTheta);
                            unitCircleDataY[i] = Math.sin(i*deltaTheta);
                    }
    }


    /**
     *  Creates the r and theta coordinates that define the unit circle.
    **/
    private void createPolarUnitCircle(){
        // The polar form keeps r = 1 at every sample and lets theta run from 0 to 2pi without
        // wrapping; the values are written into the same arrays so unitCirclePlot keeps its
        // references.
        double deltaTheta = 2.0*Math.PI/(numPoints - 1);

                    for(int i = 0; i <= numPoints-1; i++){    // Loop over all angles.
                            unitCircleDataX[i] = 1;
                            unitCircleDataY[i] = i*deltaTheta;
                    }
    }


	/**
	 *  Creates the next Complex valued iteration given the iteration, f(z0), and the seed.
    **/
	private void createIter(int iter){
    // Fills index iter from index iter - 1. Index iter - 1 must already be valid and iter must fit
    // within the arrays, which callers ensure by calling reallocateArrays first.
    double r = 0, theta = 0;

                    // Euclidean computation applies the parsed function to (x, y), stores the
                    // result and its (r, theta) form, so either seed form can be shown without
                    // recomputing.
                    if(euclideanComputationButton.isSelected()){
                        //Perform the calculation: Zout=f(zIn).
                        zIn.set(euclideanSeed1DataX[iter-1],euclideanSeed1DataY[iter-1]);
                        zOut = funcParser.evalFunc(zIn);
                        euclideanSeed1DataX[iter] = zOut.re();
                        euclideanSeed1DataY[iter] = zOut.im();
                        zOut = getRandTheta(zOut);
                        polarSeed1DataX[iter] = zOut.re();
                        polarSeed1DataY[iter] = zOut.im();

                        // Seed 2 is advanced only while its box is checked, so its arrays fall
                        // behind while hidden; showing it resets both orbits to zero.
                        if(showSeed2Box.isSelected()){
                            //Perform the calculation: Zout=f(zIn).
                            zIn.set(euclideanSeed2DataX[iter-1],euclideanSeed2DataY[iter-1]);
                            zOut = funcParser.evalFunc(zIn);
                            euclideanSeed2DataX[iter] = zOut.re();
                            euclideanSeed2DataY[iter] = zOut.im();
                            zOut = getRandTheta(zOut);
                            polarSeed2DataX[iter] = zOut.re();
                            polarSeed2DataY[iter] = zOut.im();
                        }

                    }else{ // Computation is done in polar form.
                        // Polar computation raises z to the power zNN by De Moivre's rule: r to
                        // the power zNN, theta times zNN. Example: zNN = 2 from (1.5, 2.0) gives
                        // theta 4.0, wrapped to about -2.2832, and r = 2.25.
                        r = polarSeed1DataX[iter-1];

                        // Polar power z^n: the angle times zNN, wrapped into [-pi, pi].
                        theta = polarSeed1DataY[iter-1]*zNN;
                        // Wrapping keeps theta in [-pi, pi] so repeated multiplication does not
                        // let it grow without bound; a whole turn does not move the point.
                        theta = checkTheta(theta);
                        for(int i = 2; i <= zNN; i++){
                            r = r*polarSeed1DataX[iter-1];
                        }
                        // Populate arrays.
                        polarSeed1DataX[iter] = r;
                        polarSeed1DataY[iter] = theta;
                        // Continuing the example, (2.25, -2.2832) converts to x about 2.25 times
                        // -0.6536 = -1.4707 and y about 2.25 times -0.7568 = -1.7028.
                        zIn.set(r,theta);
                        // Convert polar results to x and y to work with the plot pane.
                        zOut = getXandY(zIn);
                        euclideanSeed1DataX[iter] = zOut.re();
                        euclideanSeed1DataY[iter] = zOut.im();


                        if(showSeed2Box.isSelected()){
                            // Same power step for seed 2, reading its previous polar values.
                            r = polarSeed2DataX[iter-1];

                            theta = polarSeed2DataY[iter-1]*zNN;
                            theta = checkTheta(theta);
                            for(int i = 2; i <= zNN; i++){
                                r = r*polarSeed2DataX[iter-1];
                            }
                            // Populate arrays.
                            polarSeed2DataX[iter] = r;
                            polarSeed2DataY[iter] = theta;
                            zIn.set(r,theta);
                            // Convert polar results to x and y to work with the plot pane.
                            zOut = getXandY(zIn);
                            euclideanSeed2DataX[iter] = zOut.re();
                            euclideanSeed2DataY[iter] = zOut.im();
                        }

                   }
	}


    /**
     *  Shared by the + buttons: iterates increment more times.
    **/
	private void iteratePlus(int increment){
        	// Highlights are reset even if the guard below then blocks the step.
        	clearLabels();
			// Requires a successful update and valid count and seed 1 fields; seed 2 fields are
			// checked later, only when seed 2 is used.
			if(funcHasBeenUpdated && !numIterField.hasError() && !seed1ReField.hasError() && !seed1ImField.hasError()){
			    // The count comes from the field, so a number typed there becomes the starting
			    // point of the step.
			    numIter = numIterField.getIntVal();
                // Capacity must cover the last index this call writes, numIter + increment.
                if(numIter + increment > maxNumIterPoints){
                   reallocateArrays(numIter + increment);
       			}
       			// With nothing computed yet for these seeds, index 0 is reloaded from the fields
       			// so newly typed seed values take effect.
       			if(lastNumIter == 0 || numIter == 0){
        		    getSeed1();
        			if(showSeed2Box.isSelected() && !seed2ReField.hasError() && !seed2ImField.hasError()){
        			    getSeed2();
        			}
        		}
        		// If the typed count is ahead of what has been computed, the gap lastNumIter + 1
        		// through numIter is filled first so the orbit has no holes. Example: lastNumIter
        		// 5, field 8, increment 10 creates 6, 7 and 8, then 9 through 18.
        		if(numIter - lastNumIter > 0){
        		    for(int i = lastNumIter; i <= numIter-1; i++){
                        createIter(i+1);
                    }
        		}
        		// Adds increment new iterations after numIter. A typed count below lastNumIter
        		// reuses the values already at those indices.
        		for(int i = 1; i <= increment; i++){
                    createIter(numIter+i);
			    }
		    numIter = numIter + increment;
            // Everything up to numIter is now computed, so later steps continue from here.
            lastNumIter = numIter;
		    // The point count is one more than the iteration count because index 0, the seed, is
		    // drawn too.
		    seed1Plot.setNumPoints(numIter+1);
            if(showSeed2Box.isSelected()){
                seed2Plot.setNumPoints(numIter+1);
            }
		    numIterField.setText("" + numIter);
			updateIterPanes(numIter);
        	grapher.plotData();
			}
	}


    /**
     *  Sets iteration column and text values for the specified iteration points
     *  starting at 0. The input variable numIter is the index of the last
     *  iteration to show.
    **/
	private void updateIterPanes(int numIter){
	    // Both panes are emptied even when seed 2 is hidden. The numIter parameter hides the field
	    // of the same name, so rows 0 through the given index are written, and that index must be
	    // within the arrays.
	    seed1IterPane.clear();
	    seed2IterPane.clear();
        double[] seed1X = null, seed1Y = null, seed2X = null, seed2Y = null;

                    // The panes show the same form as the seed fields: (x, y) in Euclidean seed
                    // form, (r, theta) otherwise.
                    if(euclideanSeedButton.isSelected()){
                        seed1X = euclideanSeed1DataX;
                        seed1Y = euclideanSeed1DataY;
                        if(showSeed2Box.isSelected()){
                            seed2X = euclideanSeed2DataX;
                            seed2Y = euclideanSeed2DataY;
                        }
                    }else{
                        seed1X = polarSeed1DataX;
                        seed1Y = polarSeed1DataY;
                        if(showSeed2Box.isSelected()){
                            seed2X = polarSeed2DataX;
                            seed2Y = polarSeed2DataY;
                        }
                    }
                    for(int i = 0; i <= numIter; i++){
                        seed1IterPane.appendIteration(i,seed1X[i],seed1Y[i]);
                        if(showSeed2Box.isSelected()){
                            seed2IterPane.appendIteration(i,seed2X[i],seed2Y[i]);
                        }
                    }
        // Rows are appended first and then flushed once to both panes.
        seed1IterPane.flush();
        seed2IterPane.flush();
	}


	//  -------------  BEGIN accessors  -------------------------------------------------------

	/**
	 *  Returns the plot array of traces.
	**/
	public PlotStuff[ ] getAllData(){
	        // Returns the field's array itself, not a copy; it is null until initStuff has run.
	        return allData;
	}


	/**
	 *  Returns the background color of the plotting areas in this applet.
	**/
	public Color getBackgroundColor(){
	        // Returns the plain background used for the input fields; the seed highlight uses
	        // highlightColor instead.
	        return backgroundColor;
	}

	//  -------------  END accessors  ---------------------------------------------------------


    /**
     *  Initializes the look and feel, the form and the plots.
    **/
    public void init() {
        // The Metal look and feel is installed before any component exists, so every widget built
        // later uses it; a failure is printed and start-up continues.
        try {
            // Set cross-platform Java Look and Feel.
            UIManager.setLookAndFeel(new MetalLookAndFeel());
	    // Turns off the bold fonts that Metal would otherwise use for many component labels.
	    UIManager.put("swing.boldMetal", Boolean.FALSE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try{
        	// invokeAndWait builds the widgets on the event dispatch thread and blocks until it
        	// finishes, so initStuff below sees every component; a failure is printed and
        	// initStuff still runs.
        	EventQueue.invokeAndWait (
 	    	    new Runnable () {
        	        public void run () { initComponents(); }});
        	}
            catch (Exception ex) { ex.printStackTrace(); }

        // initStuff runs on the thread that called init, after the widgets exist.
        initStuff();
    }


    /**
     *  This method is called from within the init() method to
     *  initialize the form.
    **/
    private void initComponents() {
        // The three plots are created first because their settings below come before any layout.
        unitCirclePlot = new PlotStuff2D();
        seed1Plot = new PlotStuff2D();
        seed2Plot = new PlotStuff2D();
        axesButtonGroup = new javax.swing.ButtonGroup();
        seedFormButtonGroup = new javax.swing.ButtonGroup();
        functionFormButtonGroup = new javax.swing.ButtonGroup();
        complexIterToolPanel = new javax.swing.JPanel();
        grapherDomainPanel = new javax.swing.JPanel();
        yMaxField = new com.bribefen.functionfield.DoubleField();
        yMinField = new com.bribefen.functionfield.DoubleField();
        xMinField = new com.bribefen.functionfield.DoubleField();
        xMaxField = new com.bribefen.functionfield.DoubleField();
        domainChoiceBox = new com.bribefen.domainchoicebox.RealDomainChoiceBox();
        cursorLocateLabel = new com.bribefen.numberlabel.NumberLabel();
        crossedAxesButton = new javax.swing.JRadioButton();
        boxedAxesButton = new javax.swing.JRadioButton();
        defaultViewButton = new javax.swing.JButton();
        grapher = new com.bribefen.polargrapher2d.PolarGrapher2D();
        zoomBoxPanel = new javax.swing.JPanel();
        zoomBox = new javax.swing.JCheckBox();
        funcPanel = new javax.swing.JPanel();
        funcLabel = new javax.swing.JLabel();
        functionChoiceBox = new com.bribefen.functionchoicebox.RealFunctionChoiceBox();
        updateFButton = new javax.swing.JButton();
        clearAllButton = new javax.swing.JButton();
        preSelectedFunctionBox = new javax.swing.JComboBox<>();
        euclideanComputationButton = new javax.swing.JRadioButton();
        polarComputationButton = new javax.swing.JRadioButton();
        zNLabel = new javax.swing.JLabel();
        zNNPlusButton = new javax.swing.JButton();
        zNNMinusButton = new javax.swing.JButton();
        zNNLabel = new javax.swing.JLabel();
        funcField = new com.bribefen.functionfield.FunctionField();
        initialValPanel = new javax.swing.JPanel();
        seed1LeftLabel = new javax.swing.JLabel();
        seed1ReField = new com.bribefen.functionfield.DoubleField();
        seed2LeftLabel = new javax.swing.JLabel();
        seed2ReField = new com.bribefen.functionfield.DoubleField();
        seed1RightLabel = new javax.swing.JLabel();
        seed1ImField = new com.bribefen.functionfield.DoubleField();
        showSeed1Label = new javax.swing.JLabel();
        showSeed2Box = new javax.swing.JCheckBox();
        euclideanSeedButton = new javax.swing.JRadioButton();
        polarSeedButton = new javax.swing.JRadioButton();
        seed1MiddleLabel = new javax.swing.JLabel();
        seed2ImField = new com.bribefen.functionfield.DoubleField();
        seed2MiddleLabel = new javax.swing.JLabel();
        seed2RightLabel = new javax.swing.JLabel();
        showUnitCircleBox = new javax.swing.JCheckBox();
        numIterPanel = new javax.swing.JPanel();
        numIterLabel = new javax.swing.JLabel();
        numIterMinusButton = new javax.swing.JButton();
        numIterPlusButton = new javax.swing.JButton();
        numIterPlus10Label = new javax.swing.JLabel();
        numIterPlus10Button = new javax.swing.JButton();
        numIterField = new com.bribefen.functionfield.IntField();
        numIterPlus50Label = new javax.swing.JLabel();
        numIterPlus50Button = new javax.swing.JButton();
        nLabel = new javax.swing.JLabel();
        zoomPanel = new com.bribefen.zoompanel.ZoomPanel350x80WithCtrlLabel();
        seed1IterPane = new com.bribefen.iterpane.ComplexIterPane();
        seed2IterPane = new com.bribefen.iterpane.ComplexIterPane();

        // Dot style of size 3 shows each iterate as a separate point: seed 1 dark grey, seed 2
        // blue; the unit circle is green, matching the colour of its check box.
        unitCirclePlot.setNumPoints(numPoints);
        unitCirclePlot.setPlotColor(new java.awt.Color(0, 102, 51));
        seed1Plot.setPlotColor(new java.awt.Color(51, 51, 51));
        seed1Plot.setPlotSize(3);
        seed1Plot.setPlotStyle(PlotStuff.DOT_STYLE);
        seed2Plot.setPlotColor(java.awt.Color.blue);
        seed2Plot.setPlotSize(3);
        seed2Plot.setPlotStyle(PlotStuff.DOT_STYLE);

        // Null layouts throughout mean each component is placed only by its setBounds call.
        getContentPane().setLayout(null);

        complexIterToolPanel.setBackground(new java.awt.Color(204, 204, 204));
        complexIterToolPanel.setLayout(null);

        grapherDomainPanel.setBackground(new java.awt.Color(204, 204, 204));
        grapherDomainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        grapherDomainPanel.setLayout(null);

        // The initial texts of plus and minus three match the default domainRange.
        yMaxField.setText("3");
        yMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                yMaxFieldFocusGained(evt);
            }
        });
        grapherDomainPanel.add(yMaxField);
        yMaxField.setBounds(2, 18, 40, 16);

        yMinField.setText("-3");
        yMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                yMinFieldFocusGained(evt);
            }
        });
        grapherDomainPanel.add(yMinField);
        yMinField.setBounds(2, 319, 40, 16);

        xMinField.setText("-3");
        xMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                xMinFieldFocusGained(evt);
            }
        });
        grapherDomainPanel.add(xMinField);
        xMinField.setBounds(45, 335, 40, 16);

        xMaxField.setText("3");
        xMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                xMaxFieldFocusGained(evt);
            }
        });
        grapherDomainPanel.add(xMaxField);
        xMaxField.setBounds(305, 335, 40, 16);

        domainChoiceBox.setBackground(new java.awt.Color(235, 235, 235));
        domainChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainChoiceBoxActionPerformed(evt);
            }
        });
        grapherDomainPanel.add(domainChoiceBox);
        domainChoiceBox.setBounds(45, 18, 200, 16);

        cursorLocateLabel.setText("invisible");
        grapherDomainPanel.add(cursorLocateLabel);
        cursorLocateLabel.setBounds(100, 335, 200, 16);

        crossedAxesButton.setBackground(java.awt.Color.white);
        axesButtonGroup.add(crossedAxesButton);
        crossedAxesButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        crossedAxesButton.setSelected(true);
        crossedAxesButton.setText("Crossed");
        crossedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        crossedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        crossedAxesButton.setOpaque(false);
        crossedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                crossedAxesButtonActionPerformed(evt);
            }
        });
        grapherDomainPanel.add(crossedAxesButton);
        crossedAxesButton.setBounds(210, 3, 56, 15);

        boxedAxesButton.setBackground(java.awt.Color.white);
        axesButtonGroup.add(boxedAxesButton);
        boxedAxesButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        boxedAxesButton.setText("Boxed axes");
        boxedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        boxedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        boxedAxesButton.setOpaque(false);
        boxedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                boxedAxesButtonActionPerformed(evt);
            }
        });
        grapherDomainPanel.add(boxedAxesButton);
        boxedAxesButton.setBounds(270, 3, 82, 15);

        defaultViewButton.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        defaultViewButton.setText("Default View");
        defaultViewButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        defaultViewButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                defaultViewButtonMouseClicked(evt);
            }
        });
        grapherDomainPanel.add(defaultViewButton);
        defaultViewButton.setBounds(247, 18, 100, 16);

        // Press, drag and release events on the grapher drive a drag zoom, a click sets a seed or
        // zooms, and key events toggle cursor placement.
        grapher.setUsingMouseDragForZoom(true);
        grapher.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                grapherMouseWheelMoved(evt);
            }
        });
        grapher.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                grapherMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                grapherMouseReleased(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                grapherMouseClicked(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                grapherMouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                grapherMouseEntered(evt);
            }
        });
        grapher.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                grapherMouseMoved(evt);
            }
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                grapherMouseDragged(evt);
            }
        });
        grapher.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                grapherKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                grapherKeyReleased(evt);
            }
        });
        grapherDomainPanel.add(grapher);
        grapher.setBounds(45, 35, 300, 300);

        complexIterToolPanel.add(grapherDomainPanel);
        grapherDomainPanel.setBounds(0, 0, 350, 355);

        zoomBoxPanel.setBackground(new java.awt.Color(204, 204, 204));
        zoomBoxPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomBoxPanel.setLayout(null);

        zoomBox.setBackground(java.awt.Color.white);
        zoomBox.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        zoomBox.setText("Zoom with mouse click:  On/Off");
        zoomBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        zoomBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        zoomBox.setOpaque(false);
        zoomBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                zoomBoxItemStateChanged(evt);
            }
        });
        zoomBoxPanel.add(zoomBox);
        zoomBox.setBounds(5, 2, 205, 15);

        complexIterToolPanel.add(zoomBoxPanel);
        zoomBoxPanel.setBounds(0, 355, 350, 20);

        funcPanel.setBackground(new java.awt.Color(204, 204, 204));
        funcPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        funcPanel.setLayout(null);

        funcLabel.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        funcLabel.setForeground(new java.awt.Color(204, 0, 0));
        funcLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        funcLabel.setText("f(z)=");
        funcPanel.add(funcLabel);
        funcLabel.setBounds(30, 70, 35, 20);

        functionChoiceBox.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        functionChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionChoiceBoxActionPerformed(evt);
            }
        });
        funcPanel.add(functionChoiceBox);
        functionChoiceBox.setBounds(7, 2, 400, 20);

        updateFButton.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        updateFButton.setForeground(new java.awt.Color(204, 0, 0));
        updateFButton.setText("Update");
        updateFButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        updateFButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                updateFButtonMouseClicked(evt);
            }
        });
        funcPanel.add(updateFButton);
        updateFButton.setBounds(83, 95, 80, 20);

        clearAllButton.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        clearAllButton.setForeground(new java.awt.Color(204, 0, 0));
        clearAllButton.setText("Clear all");
        clearAllButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        clearAllButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                clearAllButtonMouseClicked(evt);
            }
        });
        funcPanel.add(clearAllButton);
        clearAllButton.setBounds(247, 95, 80, 20);

        preSelectedFunctionBox.setBackground(new java.awt.Color(235, 235, 235));
        preSelectedFunctionBox.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        // Entry 0 is a prompt, not a function; the handler treats entries 5 and 6, sin(z) and
        // cos(z), specially when picking a domain.
        preSelectedFunctionBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Pre-selected functions", "z/2", "z*z", "z^2", "e^z", "sin(z)", "cos(z)" }));
        preSelectedFunctionBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                preSelectedFunctionBoxActionPerformed(evt);
            }
        });
        funcPanel.add(preSelectedFunctionBox);
        preSelectedFunctionBox.setBounds(147, 27, 260, 18);

        functionFormButtonGroup.add(euclideanComputationButton);
        euclideanComputationButton.setFont(new java.awt.Font("Lucida Sans", 1, 11));
        euclideanComputationButton.setForeground(new java.awt.Color(204, 0, 0));
        // Euclidean computation is the starting mode, which is why initStuff hides the polar-power
        // controls.
        euclideanComputationButton.setSelected(true);
        euclideanComputationButton.setText("Euclidean computation");
        euclideanComputationButton.setOpaque(false);
        euclideanComputationButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                euclideanComputationButtonItemStateChanged(evt);
            }
        });
        funcPanel.add(euclideanComputationButton);
        euclideanComputationButton.setBounds(10, 50, 180, 18);

        functionFormButtonGroup.add(polarComputationButton);
        polarComputationButton.setFont(new java.awt.Font("Lucida Sans", 1, 11));
        polarComputationButton.setForeground(new java.awt.Color(204, 0, 0));
        polarComputationButton.setText("Polar computation");
        polarComputationButton.setOpaque(false);
        polarComputationButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                polarComputationButtonItemStateChanged(evt);
            }
        });
        funcPanel.add(polarComputationButton);
        polarComputationButton.setBounds(230, 50, 160, 18);

        zNLabel.setFont(new java.awt.Font("Lucida Sans", 0, 11));
        zNLabel.setForeground(new java.awt.Color(204, 0, 0));
        zNLabel.setText("z^n");
        zNLabel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        funcPanel.add(zNLabel);
        // The power label sits at the same spot as funcField, and the mode handlers show only one
        // of them at a time.
        zNLabel.setBounds(65, 70, 90, 20);

        zNNPlusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        zNNPlusButton.setForeground(new java.awt.Color(204, 0, 0));
        zNNPlusButton.setText("+");
        zNNPlusButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        zNNPlusButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                zNNPlusButtonMouseClicked(evt);
            }
        });
        funcPanel.add(zNNPlusButton);
        zNNPlusButton.setBounds(175, 70, 18, 20);

        zNNMinusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        zNNMinusButton.setForeground(new java.awt.Color(204, 0, 0));
        zNNMinusButton.setText("-");
        zNNMinusButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        zNNMinusButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                zNNMinusButtonMouseClicked(evt);
            }
        });
        funcPanel.add(zNNMinusButton);
        zNNMinusButton.setBounds(155, 70, 18, 20);

        zNNLabel.setFont(new java.awt.Font("Lucida Sans", 0, 11));
        zNNLabel.setForeground(new java.awt.Color(204, 0, 0));
        zNNLabel.setText("n=2");
        funcPanel.add(zNNLabel);
        zNNLabel.setBounds(195, 70, 90, 20);

        funcField.setComplexFunc(true);
        funcField.setForeground(new java.awt.Color(204, 0, 0));
        funcField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcFieldFocusGained(evt);
            }
        });
        funcPanel.add(funcField);
        funcField.setBounds(65, 70, 342, 20);

        complexIterToolPanel.add(funcPanel);
        funcPanel.setBounds(350, 0, 410, 120);

        initialValPanel.setBackground(new java.awt.Color(204, 204, 204));
        initialValPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        initialValPanel.setLayout(null);

        seed1LeftLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        seed1LeftLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        seed1LeftLabel.setText("z_0=");
        initialValPanel.add(seed1LeftLabel);
        seed1LeftLabel.setBounds(65, 25, 55, 18);

        // The seed 1 text 1.0 and the seed 2 text -1.0 match the Euclidean defaults stored by
        // initStuff.
        seed1ReField.setText("1.0");
        seed1ReField.setNumDecimalPlaces(16);
        seed1ReField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                seed1ReFieldFocusGained(evt);
            }
        });
        initialValPanel.add(seed1ReField);
        seed1ReField.setBounds(120, 25, 110, 18);

        seed2LeftLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        seed2LeftLabel.setForeground(java.awt.Color.blue);
        seed2LeftLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        seed2LeftLabel.setText("z_0=");
        initialValPanel.add(seed2LeftLabel);
        seed2LeftLabel.setBounds(65, 50, 55, 18);

        seed2ReField.setForeground(java.awt.Color.blue);
        seed2ReField.setText("-1.0");
        seed2ReField.setNumDecimalPlaces(16);
        seed2ReField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                seed2ReFieldFocusGained(evt);
            }
        });
        initialValPanel.add(seed2ReField);
        seed2ReField.setBounds(120, 50, 110, 18);

        seed1RightLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        seed1RightLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        seed1RightLabel.setText("i");
        initialValPanel.add(seed1RightLabel);
        seed1RightLabel.setBounds(360, 25, 5, 18);

        seed1ImField.setNumDecimalPlaces(16);
        seed1ImField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                seed1ImFieldFocusGained(evt);
            }
        });
        initialValPanel.add(seed1ImField);
        seed1ImField.setBounds(245, 25, 110, 18);

        showSeed1Label.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        showSeed1Label.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        showSeed1Label.setText("Seed 1");
        initialValPanel.add(showSeed1Label);
        showSeed1Label.setBounds(0, 25, 55, 18);

        showSeed2Box.setBackground(new java.awt.Color(255, 255, 255));
        showSeed2Box.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        showSeed2Box.setForeground(java.awt.Color.blue);
        showSeed2Box.setText("Seed 2");
        showSeed2Box.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showSeed2Box.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showSeed2Box.setOpaque(false);
        showSeed2Box.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                showSeed2BoxItemStateChanged(evt);
            }
        });
        initialValPanel.add(showSeed2Box);
        showSeed2Box.setBounds(2, 50, 60, 18);

        seedFormButtonGroup.add(euclideanSeedButton);
        euclideanSeedButton.setFont(new java.awt.Font("Lucida Sans", 1, 11));
        // Euclidean seed form is the default, so the plots first read the Euclidean arrays.
        euclideanSeedButton.setSelected(true);
        euclideanSeedButton.setText("Euclidean seed form");
        euclideanSeedButton.setOpaque(false);
        euclideanSeedButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                euclideanSeedButtonItemStateChanged(evt);
            }
        });
        initialValPanel.add(euclideanSeedButton);
        euclideanSeedButton.setBounds(10, 2, 170, 16);

        seedFormButtonGroup.add(polarSeedButton);
        polarSeedButton.setFont(new java.awt.Font("Lucida Sans", 1, 11));
        polarSeedButton.setText("Polar seed form");
        polarSeedButton.setOpaque(false);
        polarSeedButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                polarSeedButtonItemStateChanged(evt);
            }
        });
        initialValPanel.add(polarSeedButton);
        polarSeedButton.setBounds(230, 2, 150, 16);

        seed1MiddleLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        seed1MiddleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        seed1MiddleLabel.setText("+");
        initialValPanel.add(seed1MiddleLabel);
        seed1MiddleLabel.setBounds(233, 25, 10, 18);

        seed2ImField.setForeground(java.awt.Color.blue);
        seed2ImField.setNumDecimalPlaces(16);
        seed2ImField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                seed2ImFieldFocusGained(evt);
            }
        });
        initialValPanel.add(seed2ImField);
        seed2ImField.setBounds(245, 50, 110, 18);

        seed2MiddleLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        seed2MiddleLabel.setForeground(java.awt.Color.blue);
        seed2MiddleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        seed2MiddleLabel.setText("+");
        initialValPanel.add(seed2MiddleLabel);
        seed2MiddleLabel.setBounds(233, 50, 10, 18);

        seed2RightLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        seed2RightLabel.setForeground(java.awt.Color.blue);
        seed2RightLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        seed2RightLabel.setText("i");
        initialValPanel.add(seed2RightLabel);
        seed2RightLabel.setBounds(360, 50, 5, 18);

        showUnitCircleBox.setBackground(new java.awt.Color(255, 255, 255));
        showUnitCircleBox.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        showUnitCircleBox.setForeground(new java.awt.Color(0, 102, 51));
        showUnitCircleBox.setText("Show unit circle");
        showUnitCircleBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showUnitCircleBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showUnitCircleBox.setOpaque(false);
        showUnitCircleBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                showUnitCircleBoxItemStateChanged(evt);
            }
        });
        initialValPanel.add(showUnitCircleBox);
        showUnitCircleBox.setBounds(2, 75, 210, 18);

        complexIterToolPanel.add(initialValPanel);
        initialValPanel.setBounds(350, 120, 410, 100);

        numIterPanel.setBackground(new java.awt.Color(204, 204, 204));
        numIterPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        numIterPanel.setLayout(null);

        numIterLabel.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        numIterLabel.setForeground(java.awt.Color.blue);
        numIterLabel.setText("Iterate f(x):");
        numIterPanel.add(numIterLabel);
        numIterLabel.setBounds(2, 2, 79, 18);

        numIterMinusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        numIterMinusButton.setForeground(java.awt.Color.blue);
        numIterMinusButton.setText("-");
        numIterMinusButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        numIterMinusButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                numIterMinusButtonMouseClicked(evt);
            }
        });
        numIterPanel.add(numIterMinusButton);
        numIterMinusButton.setBounds(81, 2, 18, 18);

        numIterPlusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        numIterPlusButton.setForeground(java.awt.Color.blue);
        numIterPlusButton.setText("+");
        numIterPlusButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        numIterPlusButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                numIterPlusButtonMouseClicked(evt);
            }
        });
        numIterPanel.add(numIterPlusButton);
        numIterPlusButton.setBounds(100, 2, 18, 18);

        numIterPlus10Label.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        numIterPlus10Label.setForeground(java.awt.Color.blue);
        numIterPlus10Label.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numIterPlus10Label.setText("Iterate+10:");
        numIterPanel.add(numIterPlus10Label);
        numIterPlus10Label.setBounds(247, 2, 85, 18);

        numIterPlus10Button.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        numIterPlus10Button.setForeground(java.awt.Color.blue);
        numIterPlus10Button.setText("+");
        numIterPlus10Button.setMargin(new java.awt.Insets(2, 2, 2, 2));
        numIterPlus10Button.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                numIterPlus10ButtonMouseClicked(evt);
            }
        });
        numIterPanel.add(numIterPlus10Button);
        numIterPlus10Button.setBounds(337, 2, 18, 18);

        numIterField.setForeground(java.awt.Color.blue);
        numIterField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                numIterFieldFocusGained(evt);
            }
        });
        numIterPanel.add(numIterField);
        numIterField.setBounds(27, 22, 91, 18);

        numIterPlus50Label.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        numIterPlus50Label.setForeground(java.awt.Color.blue);
        numIterPlus50Label.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numIterPlus50Label.setText("Iterate+50:");
        numIterPanel.add(numIterPlus50Label);
        numIterPlus50Label.setBounds(247, 22, 85, 18);

        numIterPlus50Button.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        numIterPlus50Button.setForeground(java.awt.Color.blue);
        numIterPlus50Button.setText("+");
        numIterPlus50Button.setMargin(new java.awt.Insets(2, 2, 2, 2));
        numIterPlus50Button.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                numIterPlus50ButtonMouseClicked(evt);
            }
        });
        numIterPanel.add(numIterPlus50Button);
        numIterPlus50Button.setBounds(337, 22, 18, 18);

        nLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
        nLabel.setForeground(java.awt.Color.blue);
        nLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        nLabel.setText("n=");
        numIterPanel.add(nLabel);
        nLabel.setBounds(2, 22, 25, 18);

        complexIterToolPanel.add(numIterPanel);
        numIterPanel.setBounds(350, 220, 410, 45);

        zoomPanel.setOpaque(false);
        zoomPanel.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                zoomPanelPropertyChange(evt);
            }
        });
        complexIterToolPanel.add(zoomPanel);
        zoomPanel.setBounds(0, 375, 350, 80);

        // Each pane has two columns, n and the value; the bounds here are changed by
        // showSeed2BoxItemStateChanged when seed 2 is shown or hidden.
        seed1IterPane.setNumColumns(2);
        seed1IterPane.setNumDecimalPlaces(8);
        complexIterToolPanel.add(seed1IterPane);
        seed1IterPane.setBounds(350, 265, 410, 190);

        seed2IterPane.setForeground(java.awt.Color.blue);
        seed2IterPane.setNumColumns(2);
        seed2IterPane.setNumDecimalPlaces(8);
        complexIterToolPanel.add(seed2IterPane);
        // This pane overlaps seed 1's pane but starts hidden; showing seed 2 gives each pane its
        // own half.
        seed2IterPane.setBounds(535, 265, 185, 190);

        getContentPane().add(complexIterToolPanel);
        complexIterToolPanel.setBounds(0, 0, 760, 455);
    }//GEN-END:initComponents

    /**
     * Display x, y, (r,theta) coordinates of the cursor.
    **/
    private void grapherMouseMoved(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grapherMouseMoved

                    // In Euclidean seed form the grapher shows the cursor itself; otherwise the
                    // pixel is turned into (x, y) and then into (r, theta) for the label.
                    if(euclideanSeedButton.isSelected()){
                        grapher.grapherMouseMoved(evt);
                    }else{
                        zIn.set(grapher.getXVal(evt.getX()),grapher.getYVal(evt.getY()));
                        zOut = getRandTheta(zIn);
                        cursorLocateLabel.setCursorLocation(zOut.re(),zOut.im());
                    }
    }//GEN-LAST:event_grapherMouseMoved

    /**
     * Shows the cursor location and gives the grapher the focus.
    **/
    private void grapherMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grapherMouseEntered
                    // Focus is requested so that key presses, including Ctrl for cursor placement,
                    // reach grapherKeyPressed.
                    cursorLocateLabel.setVisible(true);
                    // Sets focus on the grapher.
                    componentIsFocused = grapher.requestFocusInWindow();
    }//GEN-LAST:event_grapherMouseEntered

    /**
     * If in zoom mode, zoom in; else, place a seed value at the cursor in plot.
    **/
    private void grapherMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grapherMouseClicked

                    // Three modes in priority order: with Ctrl held, the click becomes the zoom
                    // centre; in zoom mode it zooms, only after a successful update; otherwise it
                    // replaces the highlighted seed.
                    if(placeCursorValue){  // Control key is down: put the click point into the zoom center fields.
                        zoomPanel.getXCenterField().setDoubleText(grapher.getXVal(evt.getX()));
                        zoomPanel.getYCenterField().setDoubleText(grapher.getYVal(evt.getY()));
                        zoomPanel.getZoomCenterDefaultButton().setSelected(true);
                    }else if(zoomBox.isSelected()){    // Zoom mode.
                        if(funcHasBeenUpdated){
                            zoomPanel.zoomByClicking(evt);
                            grapher.plotData();
                        }
                    }else{
                        // In polar seed form the seed fields hold (r, theta), so the grapher is
                        // asked for r and theta at the pixel instead of x and y.
                        if(polarSeedButton.isSelected()){
                            grapher.computeRandTheta(evt.getX(),evt.getY());
                            cursorX = grapher.getR();
                            cursorY = grapher.getTheta();
                        }else{
                            cursorX = grapher.getXVal(evt.getX());
                            cursorY = grapher.getYVal(evt.getY());
                        }

                        if(currentSeedField == SEED1){
                            seed1ReField.setDoubleText(cursorX);
                            seed1ImField.setDoubleText(cursorY);
                            // Both the shown text and the value are set, so getSeed1, which reads
                            // getDoubleVal, gets the clicked point.
                            seed1ReField.setDoubleVal(cursorX);
                            seed1ImField.setDoubleVal(cursorY);
                            getSeed1();
                        }else{
                            seed2ReField.setDoubleText(cursorX);
                            seed2ImField.setDoubleText(cursorY);
                            seed2ReField.setDoubleVal(cursorX);
                            seed2ImField.setDoubleVal(cursorY);
                            getSeed2();
                        }
                        // A new seed makes the old orbit invalid, so both orbits are cut back to
                        // their seeds; funcHasBeenUpdated is kept, so the iterate buttons continue
                        // with the same function.
                        numIter = 0;
                        lastNumIter = 0;
                        numIterField.setText("" + numIter);
                        seed1Plot.setNumPoints(1);
                        seed2Plot.setNumPoints(1);
                        updateIterPanes(0);
                        grapher.plotData();
                    }
    }//GEN-LAST:event_grapherMouseClicked

    /**
     * When Seed 1 field gains focus, give this field a different color.
    **/
    private void seed1ImFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_seed1ImFieldFocusGained
                    // Focusing either seed 1 field highlights the seed 1 pair and makes seed 1 the
                    // target of grapher clicks.
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());  // Track which field now has focus.
                    seed1ReField.setBackground(highlightColor);
                    seed1ImField.setBackground(highlightColor);
                    seed2ReField.setBackground(backgroundColor);
                    seed2ImField.setBackground(backgroundColor);
                    currentSeedField = SEED1;
    }//GEN-LAST:event_seed1ImFieldFocusGained

    /**
     * When Seed 2 field gains focus, give this field a different color.
    **/
    private void seed2ReFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_seed2ReFieldFocusGained
                    // Focusing a seed 2 field makes seed 2 the target of grapher clicks and moves
                    // the highlight to its pair.
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());  // Track which field now has focus.
                    seed1ReField.setBackground(backgroundColor);
                    seed1ImField.setBackground(backgroundColor);
                    seed2ReField.setBackground(highlightColor);
                    seed2ImField.setBackground(highlightColor);
                    currentSeedField = SEED2;
    }//GEN-LAST:event_seed2ReFieldFocusGained

    /**
     * Display or not the plot for the unit circle.
    **/
    private void showUnitCircleBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_showUnitCircleBoxItemStateChanged

                    // The trace list is rebuilt from both check boxes, so the unit circle's place
                    // depends on whether seed 2 is shown.
                    setNumTraces();
                    grapher.plotData();
    }//GEN-LAST:event_showUnitCircleBoxItemStateChanged

    /**
     * Decrement the number of iterations.
    **/
    private void numIterMinusButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_numIterMinusButtonMouseClicked

                    clearLabels();
                    // Same guard as iteratePlus: a successful update and valid count and seed 1
                    // fields.
                    if(funcHasBeenUpdated && !numIterField.hasError() && !seed1ReField.hasError() && !seed1ImField.hasError()){
                        numIter = numIterField.getIntVal();
                        // Reallocation is needed only when the typed count exceeds capacity, since
                        // this step never writes past numIter - 1.
                        if(numIter > maxNumIterPoints){
                            reallocateArrays(numIter);
                        }
                        // At zero iterations there is nothing to remove, so the click does
                        // nothing.
                        if(numIter >= 1){
                            if(lastNumIter == 0){
                                getSeed1();
                                if(showSeed2Box.isSelected() && !seed2ReField.hasError() && !seed2ImField.hasError()){
                                    getSeed2();
                                }
                            }
                            // Any gap is filled only up to numIter - 1, the count after the
                            // decrement. Example: lastNumIter 3, field 7 creates 4, 5 and 6, and
                            // numIter becomes 6.
                            if(numIter - lastNumIter > 0){
                                for(int i = lastNumIter; i <= numIter-2; i++){
                                    createIter(i+1);
                                }
                    		}
                            numIter--;
                            // lastNumIter drops with the count, so a later step forward recomputes
                            // from here rather than reusing older values.
                            lastNumIter = numIter;
                            seed1Plot.setNumPoints(numIter+1);
                            if(showSeed2Box.isSelected()){
                                seed2Plot.setNumPoints(numIter+1);
                            }
                            numIterField.setText("" + numIter);
				    		updateIterPanes(numIter);
                    		grapher.plotData();
                        }
              		}
    }//GEN-LAST:event_numIterMinusButtonMouseClicked

    /**
     * Increment the number of iterations by 50.
    **/
    private void numIterPlus50ButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_numIterPlus50ButtonMouseClicked

                    // Each + button only passes its step size to iteratePlus.
                    iteratePlus(50);
    }//GEN-LAST:event_numIterPlus50ButtonMouseClicked

    /**
     * Increment the number of iterations by 10.
    **/
    private void numIterPlus10ButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_numIterPlus10ButtonMouseClicked

                    iteratePlus(10);
    }//GEN-LAST:event_numIterPlus10ButtonMouseClicked

    /**
     * Increment the number of iterations by 1.
    **/
    private void numIterPlusButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_numIterPlusButtonMouseClicked

                    iteratePlus(1);
    }//GEN-LAST:event_numIterPlusButtonMouseClicked

    /**
     * Re-sets the default domain and range and plots data.
    **/
    private void defaultViewButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_defaultViewButtonMouseClicked
                    // Set default view.

                    domainChoiceBox.putDomainRangeVals();

                    // putDomainRangeVals supplies the domain choice box's values, and the new
                    // window is drawn at once.
                    grapher.plotData();

    }//GEN-LAST:event_defaultViewButtonMouseClicked

    /**
     * Resets every input field and label to default values.
     * Plots a dot at the default seed1 value.
    **/
    private void clearAllButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_clearAllButtonMouseClicked
                    // Every seed field is given the Euclidean default whatever the seed form
                    // selected.
                    clearLabels();
                    funcField.setText("");

                    seed1ReField.setDoubleText(seed1ReDefault);
                    seed1ImField.setDoubleText(seed1ImDefault);
                    seed2ReField.setDoubleText(seed2ReDefault);
                    seed2ImField.setDoubleText(seed2ImDefault);

                    // Index 0 of both forms is rebuilt from the Euclidean defaults so the seed
                    // arrays agree with each other.
                    euclideanSeed1DataX[0] = seed1ReDefault;
                    euclideanSeed1DataY[0] = seed1ImDefault;
                    zIn.set(euclideanSeed1DataX[0],euclideanSeed1DataY[0]);
                    zOut = getRandTheta(zIn);
                    polarSeed1DataX[0] = zOut.re();
                    polarSeed1DataY[0] = zOut.im();

                    euclideanSeed2DataX[0] = seed2ReDefault;
                    euclideanSeed2DataY[0] = seed2ImDefault;
                    zIn.set(euclideanSeed2DataX[0],euclideanSeed2DataY[0]);
                    zOut = getRandTheta(zIn);
                    polarSeed2DataX[0] = zOut.re();
                    polarSeed2DataY[0] = zOut.im();

                    // Changing a check box's state with setSelected fires its item listener, so
                    // seed 2 widgets are hidden and the trace count is updated by those handlers.
                    showSeed2Box.setSelected(false);
                    seed1ReField.requestFocus();

                    domainChoiceBox.putDomainRangeVals();
                    showUnitCircleBox.setSelected(false);

                    // The orbit goes back to the seed alone, as after a successful update.
                    numIter = 0;
                    lastNumIter = 0;
                    numIterField.setText("0");

                    seed1Plot.setNumPoints(1);
                    seed2Plot.setNumPoints(1);
                    updateIterPanes(0);

                    zoomBox.setSelected(false);
                    zoomPanel.getXCenterField().setDoubleText(0);
                    zoomPanel.getXCenterField().setDoubleVal(0);
                    zoomPanel.getYCenterField().setDoubleText(0);
                    zoomPanel.getYCenterField().setDoubleVal(0);

                    // One trace, seed 1, is set explicitly after the check-box handlers have run.
                    grapher.setNumTraces(1);
                    grapher.reColorBackground();
                    grapher.plotData();
                    // Cleared last, so iterating and zooming stay disabled until Update succeeds
                    // again.
                    funcHasBeenUpdated = false;
    }//GEN-LAST:event_clearAllButtonMouseClicked

    /**
     *  Sets array values and correlating labels that relate to the max number of
     * iterations selected and the value of Z0.  Also plots all traces.
    **/
    private void updateFButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_updateFButtonMouseClicked
                    // updateF already plots on success; this second plotData also redraws after a
                    // failed update.
                    updateF();
                    grapher.plotData();
    }//GEN-LAST:event_updateFButtonMouseClicked

    /**
     * Does nothing; the zoom box state is read when the grapher is clicked.
    **/
    private void zoomBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_zoomBoxItemStateChanged
    }//GEN-LAST:event_zoomBoxItemStateChanged


    /**
     *  Inserts the chosen function into the field that last had focus.
    **/
    private void functionChoiceBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_functionChoiceBoxActionPerformed
                    // The chosen function string is given to whichever field last gained focus.
                    functionChoiceBox.setFunctionString(focusField);
    }//GEN-LAST:event_functionChoiceBoxActionPerformed

    /**
     *  Changes the stored field to numIterField.
    **/
    private void numIterFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_numIterFieldFocusGained
                    focusField = (com.bribefen.functionfield.IntField)(evt.getSource());        // Track which field now has focus.
    }//GEN-LAST:event_numIterFieldFocusGained

    /**
     *  Changes the stored field to funcField.
    **/
    private void funcFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_funcFieldFocusGained
                    focusField = (com.bribefen.functionfield.FunctionField)(evt.getSource());   // Track which field now has focus.
    }//GEN-LAST:event_funcFieldFocusGained

    /**
     *  Gains focus on Z0Real field.
    **/
    private void seed1ReFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_seed1ReFieldFocusGained
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());  // Track which field now has focus.
                    seed1ReField.setBackground(highlightColor);
                    seed1ImField.setBackground(highlightColor);
                    seed2ReField.setBackground(backgroundColor);
                    seed2ImField.setBackground(backgroundColor);
                    currentSeedField = SEED1;
    }//GEN-LAST:event_seed1ReFieldFocusGained

    /**
     * Boxed axes.
    **/
    private void boxedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_boxedAxesButtonActionPerformed
                    // Reads the crossed button rather than this one, so this handler and
                    // crossedAxesButtonActionPerformed set the same style for the same button
                    // state.
                    if(crossedAxesButton.isSelected()){
                        grapher.setAxesStyle(PolarGrapher2D.CROSSED_AXES);
                    }else{
                        grapher.setAxesStyle(PolarGrapher2D.BOXED_AXES);
                    }
                    grapher.plotData();
    }//GEN-LAST:event_boxedAxesButtonActionPerformed

    /**
     * Crossed axes.
    **/
    private void crossedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_crossedAxesButtonActionPerformed
                    if(crossedAxesButton.isSelected()){
                        grapher.setAxesStyle(PolarGrapher2D.CROSSED_AXES);
                    }else{
                        grapher.setAxesStyle(PolarGrapher2D.BOXED_AXES);
                    }
                    grapher.plotData();
    }//GEN-LAST:event_crossedAxesButtonActionPerformed

    /**
     * Applies the selected domain choice, then plots.
    **/
    private void domainChoiceBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_domainChoiceBoxActionPerformed
                    // Set domain choice.

                    domainChoiceBox.itemClicked();
                    // itemClicked applies the selection, and the new window is drawn at once.
                    grapher.plotData();
    }//GEN-LAST:event_domainChoiceBoxActionPerformed

    /**
     * Registers xMaxField.
    **/
    private void xMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_xMaxFieldFocusGained
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());     // Track which field now has focus.
    }//GEN-LAST:event_xMaxFieldFocusGained

    /**
     * Registers xMinField.
    **/
    private void xMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_xMinFieldFocusGained
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());     // Track which field now has focus.
    }//GEN-LAST:event_xMinFieldFocusGained

    /**
     * Registers yMinField.
    **/
    private void yMinFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_yMinFieldFocusGained
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());     // Track which field now has focus.
    }//GEN-LAST:event_yMinFieldFocusGained

    /**
     * Registers yMaxField.
    **/
    private void yMaxFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_yMaxFieldFocusGained
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());     // Track which field now has focus.
    }//GEN-LAST:event_yMaxFieldFocusGained

    /**
     * Inserts the selected function in the funcField textfield.
    **/
    private void preSelectedFunctionBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_preSelectedFunctionBoxActionPerformed
                    // The chosen text goes into funcField and Euclidean computation is forced,
                    // because the parsed function is used only in that mode.
                    funcField.setText(preSelectedFunctionBox.getModel().getSelectedItem().toString());
                    euclideanComputationButton.setSelected(true);
                    // sin(z) and cos(z), at indices 5 and 6, get domain choice 3; every other
                    // entry gets choice 1.
                    if((preSelectedFunctionBox.getSelectedIndex() == 5) || (preSelectedFunctionBox.getSelectedIndex() == 6)){
                        domainChoiceBox.setSelectedIndex(3);
                    }else{
                        domainChoiceBox.setSelectedIndex(1);
                    }
                    domainChoiceBox.putDomainRangeVals();
                    updateF();
                    preSelectedFunctionBox.setSelectedIndex(0);
    }//GEN-LAST:event_preSelectedFunctionBoxActionPerformed

    /**
     * Re-plots graph when slider moves without having to press the "Update" button,
     * or updates zoom fields.
     *
    **/
    private void zoomPanelPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_zoomPanelPropertyChange
                    // A slider move needs only a redraw. Any other property change moves focus
                    // tracking to the zoom panel's field and clears the seed highlight, while
                    // currentSeedField stays as it was.
                    if(evt.getPropertyName().equals("zoomSliderHasMoved")){
                        grapher.plotData();
                    }else{
                        focusField = zoomPanel.getFocusField();
                        seed1ReField.setBackground(backgroundColor);
                        seed2ReField.setBackground(backgroundColor);
                        seed1ImField.setBackground(backgroundColor);
                        seed2ImField.setBackground(backgroundColor);
                    }
    }//GEN-LAST:event_zoomPanelPropertyChange

    /**
     * Sets componentIsFocused to false when leaving the grapher.
    **/
    private void grapherMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grapherMouseExited
                    // The cursor label is shown only while the mouse is over the grapher.
                    cursorLocateLabel.setVisible(false);
                    componentIsFocused = false;
    }//GEN-LAST:event_grapherMouseExited

    /**
     * Initialize values for drag and zooming.
    **/
    private void grapherMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grapherMousePressed
                    // The grapher records the press so that a later drag or release can zoom.
                    grapher.mousePressed(evt);

    }//GEN-LAST:event_grapherMousePressed

    /**
     * Do the zoom, plot, and reset the zoom field values.
    **/
    private void grapherMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grapherMouseReleased
                    // mouseReleased reports whether the view changed; only then is the plot
                    // redrawn.
                    if(grapher.mouseReleased(evt)){
                        grapher.plotData();
                    }
    }//GEN-LAST:event_grapherMouseReleased

    // Allow user to set the zoom window using the mouse.
    private void grapherMouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grapherMouseDragged

                    // Redrawing on every drag event keeps the drawing in step with the drag.
                    grapher.mouseDragged(evt);
                    grapher.plotData();

    }//GEN-LAST:event_grapherMouseDragged

    /**
     * Showing seed 2 splits the pane area into two halves of 205 each, shows its fields and sends
     * focus to them, and resets both orbits to their seeds, since seed 2 has no iterations yet.
     * Hiding it widens seed 1's pane and keeps the orbit.
     */
    private void showSeed2BoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_showSeed2BoxItemStateChanged
                    if(showSeed2Box.isSelected()){
						seed1IterPane.setBounds(350,265,205,190);
						seed2IterPane.setBounds(555,265,205,190);

					    seed2ReField.setVisible(true);
                        seed2ImField.setVisible(true);
                        seed2LeftLabel.setVisible(true);
                        seed2MiddleLabel.setVisible(true);
                        seed2RightLabel.setVisible(true);
                        seed2IterPane.setVisible(true);
                        // requestFocus fires seed2ReFieldFocusGained later, which also sets
                        // currentSeedField to SEED2 and moves the highlight.
                        seed2ReField.requestFocus();
                        currentSeedField = SEED2;
    					numIter = 0;
    					lastNumIter = 0;
    					numIterField.setText("0");

                        seed1Plot.setNumPoints(1);
                        seed2Plot.setNumPoints(1);
    					updateIterPanes(0);
                        setNumTraces();
                        grapher.plotData();

                    }else{
        				// Seed 1's pane takes the freed width; seed 2's arrays keep their values
        				// but are no longer plotted.
        				seed1IterPane.setBounds(350,265,370,190);

                        seed2ReField.setVisible(false);
                        seed2ImField.setVisible(false);
                        seed2LeftLabel.setVisible(false);
                        seed2MiddleLabel.setVisible(false);
                        seed2RightLabel.setVisible(false);
                        seed2IterPane.setVisible(false);
                        setNumTraces();
                        grapher.plotData();
                    }
    }//GEN-LAST:event_showSeed2BoxItemStateChanged

    /**
     * Saves Imaginary Part label and highlights field.
    **/
    private void seed2ImFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_seed2ImFieldFocusGained
                    // Same effect as seed2ReFieldFocusGained: seed 2 becomes the click target and
                    // holds the highlight.
                    focusField = (com.bribefen.functionfield.DoubleField)(evt.getSource());  // Track which field now has focus.
                    seed1ReField.setBackground(backgroundColor);
                    seed1ImField.setBackground(backgroundColor);
                    seed2ReField.setBackground(highlightColor);
                    seed2ImField.setBackground(highlightColor);
                    currentSeedField = SEED2;
    }//GEN-LAST:event_seed2ImFieldFocusGained

    /**
     * Switches the seeds, panes and plots to Euclidean form.
    **/
    private void euclideanSeedButtonItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_euclideanSeedButtonItemStateChanged
                    // Item events fire on both selection and deselection, so only the newly
                    // selected button acts. Fields, pane headers, plot arrays and the unit circle
                    // are all switched to Euclidean values; the orbit is kept, since both forms
                    // are always filled.
                    if(euclideanSeedButton.isSelected()){
                        seed1LeftLabel.setText("z_0=");
                        seed2LeftLabel.setText("z_0=");
                        seed1MiddleLabel.setText("+");
                        seed2MiddleLabel.setText("+");
                        seed1RightLabel.setText("i");
                        seed2RightLabel.setText("i");
                        // The fields are refilled from index 0 of the Euclidean arrays, so the
                        // shown seed is the same point in the new form.
                        seed1ReField.setDoubleText(euclideanSeed1DataX[0]);
                        seed1ImField.setDoubleText(euclideanSeed1DataY[0]);
                        grapher.setPolar(false);
                        cursorLocateLabel.setPreText("");
                        seed2ReField.setDoubleText(euclideanSeed2DataX[0]);
                        seed2ImField.setDoubleText(euclideanSeed2DataY[0]);

						seed1IterPane.setPolar(false);
						seed1IterPane.setColumnHeaders(euclideanHeaders);
						seed1IterPane.createTabStopsAndColumnHeader();
						seed2IterPane.setPolar(false);
						seed2IterPane.setColumnHeaders(euclideanHeaders);
						seed2IterPane.createTabStopsAndColumnHeader();

                        seed1Plot.setDataX(euclideanSeed1DataX);
                        seed1Plot.setDataY(euclideanSeed1DataY);
                        seed2Plot.setDataX(euclideanSeed2DataX);
                        seed2Plot.setDataY(euclideanSeed2DataY);
                        // The unit circle arrays are rewritten in place, so unitCirclePlot needs
                        // no new references.
                        createEuclideanUnitCircle();
                        updateIterPanes(numIter);
						grapher.plotData();
                    }
    }//GEN-LAST:event_euclideanSeedButtonItemStateChanged

    /**
     * Switches the seeds, panes and plots to polar form.
    **/
    private void polarSeedButtonItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_polarSeedButtonItemStateChanged
                    // Mirror of euclideanSeedButtonItemStateChanged: labels read (r, th), fields
                    // show polar index 0, and the plots and panes switch to the polar arrays.
                    if(polarSeedButton.isSelected()){
                        seed1LeftLabel.setText("(r,th)= ( ");
                        seed2LeftLabel.setText("(r,th)= ( ");
                        seed1MiddleLabel.setText(",");
                        seed2MiddleLabel.setText(",");
                        seed1RightLabel.setText(")");
                        seed2RightLabel.setText(")");

                        seed1ReField.setDoubleText(polarSeed1DataX[0]);
                        seed1ImField.setDoubleText(polarSeed1DataY[0]);

                        cursorLocateLabel.setPreText("(r,th)=");
                        grapher.setPolar(true);

                        seed2ReField.setDoubleText(polarSeed2DataX[0]);
                        seed2ImField.setDoubleText(polarSeed2DataY[0]);

						seed1IterPane.setPolar(true);
						seed1IterPane.setColumnHeaders(polarHeaders);
						seed1IterPane.createTabStopsAndColumnHeader();
						seed2IterPane.setPolar(true);
						seed2IterPane.setColumnHeaders(polarHeaders);
						seed2IterPane.createTabStopsAndColumnHeader();

                        seed1Plot.setDataX(polarSeed1DataX);
                        seed1Plot.setDataY(polarSeed1DataY);
                        seed2Plot.setDataX(polarSeed2DataX);
                        seed2Plot.setDataY(polarSeed2DataY);
                        // Polar samples hold r = 1 and theta from 0 to 2pi, drawn by the grapher
                        // in its polar mode.
                        createPolarUnitCircle();
                        updateIterPanes(numIter);
    					grapher.plotData();
                    }
    }//GEN-LAST:event_polarSeedButtonItemStateChanged

    /**
     * Increments the power of z exponent.
    **/
    private void zNNPlusButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_zNNPlusButtonMouseClicked
                    // No upper limit is applied; updateF resets the orbit, so iterating restarts
                    // under the new power.
                    zNN++;
                    zNNLabel.setText("n="+ zNN);
                    updateF();
    }//GEN-LAST:event_zNNPlusButtonMouseClicked

    /**
     * Decrements the power of z exponent, if possible.
    **/
    private void zNNMinusButtonMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_zNNMinusButtonMouseClicked
                    // Lowering only from 2 or more keeps zNN at 1 or above, where r^zNN and theta
                    // times zNN stay defined by the loop in createIter.
                    if(zNN>=2){
                        zNN--;
                        zNNLabel.setText("n="+ zNN);
                        updateF();
                    }
    }//GEN-LAST:event_zNNMinusButtonMouseClicked

    /**
     * For computing in polar form.
    **/
    private void polarComputationButtonItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_polarComputationButtonItemStateChanged
                    // Polar computation shows the power controls in place of funcField, then
                    // re-runs updateF, which now skips the function field.
                    if(polarComputationButton.isSelected()){
                        zNLabel.setVisible(true);
                        zNNMinusButton.setVisible(true);
                        zNNPlusButton.setVisible(true);
                        zNNLabel.setVisible(true);
                        funcField.setVisible(false);
                        updateF();
                    }
    }//GEN-LAST:event_polarComputationButtonItemStateChanged

    /**
     * For computing in Euclidean form.
    **/
    private void euclideanComputationButtonItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_euclideanComputationButtonItemStateChanged
                    // Returning to Euclidean computation shows funcField again, and updateF parses
                    // it again before any iterating.
                    if(euclideanComputationButton.isSelected()){
                        zNLabel.setVisible(false);
                        zNNMinusButton.setVisible(false);
                        zNNPlusButton.setVisible(false);
                        zNNLabel.setVisible(false);
                        funcField.setVisible(true);
                        updateF();
                    }
    }//GEN-LAST:event_euclideanComputationButtonItemStateChanged

    /**
     *  For placing cursor value in grapher.
    **/
    private void grapherKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_grapherKeyPressed
                    // The key listener needs the grapher to hold focus, which grapherMouseEntered
                    // requests.
                    if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_CONTROL){  // When control key is pressed, put cursor at click point instead of zooming.
                        // Only Ctrl switches on placement mode; the grapher receives keys only
                        // while it holds focus, which grapherMouseEntered requests.
                        placeCursorValue = true;
                    }
    }//GEN-LAST:event_grapherKeyPressed

    /**
     *  Leaves cursor placing mode when a key is released.
    **/
    private void grapherKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_grapherKeyReleased
                    // Any key release ends placement mode, not only Ctrl.
                    placeCursorValue = false;
    }//GEN-LAST:event_grapherKeyReleased

    /**
     * Use mouse wheel to zoom in and out.
    **/
    private void grapherMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {//GEN-FIRST:event_grapherMouseWheelMoved
                    // Wheel zoom, like click zoom, works only after a successful update.
                    if(funcHasBeenUpdated){
                        zoomPanel.zoomByMouseWheel(evt);
                        grapher.plotData();
                    }
    }//GEN-LAST:event_grapherMouseWheelMoved


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup axesButtonGroup;
    private javax.swing.JRadioButton boxedAxesButton;
    private javax.swing.JButton clearAllButton;
    private javax.swing.JPanel complexIterToolPanel;
    private javax.swing.JRadioButton crossedAxesButton;
    private com.bribefen.numberlabel.NumberLabel cursorLocateLabel;
    private javax.swing.JButton defaultViewButton;
    private com.bribefen.domainchoicebox.RealDomainChoiceBox domainChoiceBox;
    private javax.swing.JRadioButton euclideanComputationButton;
    private javax.swing.JRadioButton euclideanSeedButton;
    private com.bribefen.functionfield.FunctionField funcField;
    private javax.swing.JLabel funcLabel;
    private javax.swing.JPanel funcPanel;
    private com.bribefen.functionchoicebox.RealFunctionChoiceBox functionChoiceBox;
    private javax.swing.ButtonGroup functionFormButtonGroup;
    /**
     * Draws the traces listed in orderTraces and converts pixels to plot coordinates for the mouse
     * handlers.
     */
    private com.bribefen.polargrapher2d.PolarGrapher2D grapher;
    private javax.swing.JPanel grapherDomainPanel;
    private javax.swing.JPanel initialValPanel;
    private javax.swing.JLabel nLabel;
    private com.bribefen.functionfield.IntField numIterField;
    private javax.swing.JLabel numIterLabel;
    private javax.swing.JButton numIterMinusButton;
    private javax.swing.JPanel numIterPanel;
    private javax.swing.JButton numIterPlus10Button;
    private javax.swing.JLabel numIterPlus10Label;
    private javax.swing.JButton numIterPlus50Button;
    private javax.swing.JLabel numIterPlus50Label;
    private javax.swing.JButton numIterPlusButton;
    private javax.swing.JRadioButton polarComputationButton;
    private javax.swing.JRadioButton polarSeedButton;
    private javax.swing.JComboBox<String> preSelectedFunctionBox;
    private com.bribefen.functionfield.DoubleField seed1ImField;
    private com.bribefen.iterpane.ComplexIterPane seed1IterPane;
    private javax.swing.JLabel seed1LeftLabel;
    private javax.swing.JLabel seed1MiddleLabel;
    /**
     * Holds references to whichever seed 1 array pair the seed form selects; reallocateArrays and
     * the seed-form handlers re-point it.
     */
    private com.bribefen.plotstuff2d.PlotStuff2D seed1Plot;
    private com.bribefen.functionfield.DoubleField seed1ReField;
    private javax.swing.JLabel seed1RightLabel;
    private com.bribefen.functionfield.DoubleField seed2ImField;
    private com.bribefen.iterpane.ComplexIterPane seed2IterPane;
    private javax.swing.JLabel seed2LeftLabel;
    private javax.swing.JLabel seed2MiddleLabel;
    private com.bribefen.plotstuff2d.PlotStuff2D seed2Plot;
    private com.bribefen.functionfield.DoubleField seed2ReField;
    private javax.swing.JLabel seed2RightLabel;
    private javax.swing.ButtonGroup seedFormButtonGroup;
    private javax.swing.JLabel showSeed1Label;
    private javax.swing.JCheckBox showSeed2Box;
    private javax.swing.JCheckBox showUnitCircleBox;
    private com.bribefen.plotstuff2d.PlotStuff2D unitCirclePlot;
    private javax.swing.JButton updateFButton;
    private com.bribefen.functionfield.DoubleField xMaxField;
    private com.bribefen.functionfield.DoubleField xMinField;
    private com.bribefen.functionfield.DoubleField yMaxField;
    private com.bribefen.functionfield.DoubleField yMinField;
    private javax.swing.JLabel zNLabel;
    private javax.swing.JLabel zNNLabel;
    private javax.swing.JButton zNNMinusButton;
    private javax.swing.JButton zNNPlusButton;
    private javax.swing.JCheckBox zoomBox;
    private javax.swing.JPanel zoomBoxPanel;
    /**
     * Supplies the zoom centre fields, click and wheel zooming, and the slider events handled by
     * zoomPanelPropertyChange.
     */
    private com.bribefen.zoompanel.ZoomPanel350x80WithCtrlLabel zoomPanel;
    // End of variables declaration//GEN-END:variables
}
// End class ComplexIterTool
