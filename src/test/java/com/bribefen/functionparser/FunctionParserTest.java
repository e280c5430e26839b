/*
 * Tests FunctionParser by parsing text with z as the variable and evaluating it at a complex
 * point. Both the real and the imaginary part must match within 1e-12. The cases cover operator
 * precedence and associativity, the constants i, e and pi, each listed function and complex
 * powers. Bad text must raise an IllegalArgumentException whose message mentions a position.
 */
package com.bribefen.functionparser;

import static org.junit.Assert.*;

import com.bribefen.complex.Complex;

import org.junit.Test;

public class FunctionParserTest {

    /**
     * Parses the text with variable z, evaluates it at z and uses the text as the failure message,
     * so a failing case shows which expression broke.
     */
    private static void assertValue(String text, double re, double im, Complex z){
        Complex value = new FunctionParser(text, "z").evalFunc(z);
        assertEquals(text, re, value.re(), 1e-12);
        assertEquals(text, im, value.im(), 1e-12);
    }

    private static void assertValue(String text, double re, double im){
        assertValue(text, re, im, new Complex());
    }

    @Test
    public void precedenceAssociativityAndUnaryMinus(){
        assertValue("1+2*3", 7, 0);
        assertValue("(1+2)*3", 9, 0);
        assertValue("1-2-3", -4, 0);
        assertValue("6/3/2", 1, 0);
        // ^ groups to the right, so 2^(3^2) = 512 rather than 64, and -2^2 is -(2^2) = -4, yet an
        // exponent may itself start with a minus sign.
        assertValue("2^3^2", 512, 0);
        assertValue("-2^2", -4, 0);
        assertValue("2^-1", 0.5, 0);
        assertValue("--1", 1, 0);
        // Spaces are ignored, and with z = 0.5 + i, 2 * -z = -1 - 2i.
        assertValue(" 2 * -z ", -1, -2, new Complex(0.5, 1));
    }

    @Test
    public void constantsAndVariable(){
        assertValue("i*i", -1, 0);
        assertValue("e", Math.E, 0);
        assertValue("pi", Math.PI, 0);
        // (0.5+0.5i)^2 = 0.25 - 0.25 + 0.5i = 0.5i, so this gives 0.5i - 0.75 + 0.1i = -0.75 +
        // 0.6i.
        assertValue("z^2-0.75+0.1*i", -0.75, 0.6, new Complex(0.5, 0.5));
        assertValue("z*z", 0, 0.5, new Complex(0.5, 0.5));
    }

    @Test
    public void everyOfferedFunction(){
        assertValue("sin(i)", 0, Math.sinh(1));
        assertValue("cos(i)", Math.cosh(1), 0);
        assertValue("exp(i*pi)", -1, 0);
        // Principal values are expected: ln(-1) = i*pi, sqrt(-4) = 2i, and sqrt(3+4i) = 2+i
        // because (2+i)^2 = 3+4i.
        assertValue("ln(-1)", 0, Math.PI);
        assertValue("sqrt(-4)", 0, 2);
        assertValue("sqrt(3+4*i)", 2, 1);
        // Each name in FUNCTION_NAMES must parse when applied to z, or the constructor throws and
        // the test fails.
        for(String name : FunctionParser.FUNCTION_NAMES){
            new FunctionParser(name + "(z)", "z");
        }
    }

    @Test
    public void powers(){
        Complex z = new Complex(0.5, 0.5);
        assertEquals(0.0, new FunctionParser("z^2", "z").evalFunc(z).re(), 0);
        assertValue("i^i", Math.exp(-Math.PI/2), 0);
        assertValue("e^(i*pi/2)", 0, 1);
        assertValue("z^2", 0, 0);
        assertValue("z^0.5", 0, 0);
        // For z = i*sqrt(0.5), z^2 = -0.5, so z^-2 = -2.
        assertValue("z^-2", -2, 0, new Complex(0, Math.sqrt(0.5)));
    }

    @Test
    public void badTextIsReported(){
        String[] bad = {"", "z^^2", "sin z", "(z", "z)", "foo(z)", "2z", "1..2", "x", "z+", "*z"};
        for(String text : bad){
            try{
                new FunctionParser(text, "z");
                fail(text);
            }catch(IllegalArgumentException expected){
                // Each rejection message must contain the word position.
                assertTrue(expected.getMessage(), expected.getMessage().contains("position"));
            }
        }
        try{
            // A null variable name is rejected the same way, and its message is not checked.
            new FunctionParser("z", null);
            fail();
        }catch(IllegalArgumentException expected){
        }
    }
}
