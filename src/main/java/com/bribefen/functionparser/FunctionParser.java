package com.bribefen.functionparser;

import com.bribefen.complex.Complex;

/**
 *  Parses a complex expression once and evaluates it at any z.
 *  It knows numbers such as 2 and 0.5, the variable, the constants i, e and pi, the operators
 *  + - * / and ^ (right associative, above unary minus) with parentheses, and the functions
 *  in FUNCTION_NAMES, each taking its argument in parentheses.
 *  Text that does not parse throws an IllegalArgumentException that tells where.
**/

public class FunctionParser {

    //  -------------  BEGIN class data  ------------------------------------------------------

    /**
     * The functions this parser evaluates, as they are written.
     */
    public final static String[ ]
                FUNCTION_NAMES         = new String[]{"sin","cos","exp","ln","sqrt"};

    /**
     * One node of the parsed expression.
     */
    private interface Node {
        Complex eval(Complex z);
    }

    private final String
                text,
                variable;              // Name of the variable, or null for a constant expression.

    private int
                pos                    = 0;            // Index of the next character to read.

    private final Node
                root;

    //  -------------  END class data  --------------------------------------------------------


    /**
     *  Parses text as a function of the named variable; a null variable allows none.
    **/
    public FunctionParser(String text, String variable){
        this.text = text;
        this.variable = variable;
        root = parseSum();
        skipSpaces();
        if(pos < text.length()){
            throw error("unexpected '" + text.charAt(pos) + "'");
        }
    }


    /**
     *  Returns a new Complex, the value of the function at z.
    **/
    public Complex evalFunc(Complex z){
        Complex  answer = root.eval(z);
        return new Complex(answer.re(), answer.im());
    }


    /**
     *  sum := product (('+' | '-') product)*
    **/
    private Node parseSum(){
        Node  left = parseProduct();
        while(true){
            if(accept('+')){
                Node a = left, b = parseProduct();
                left = z -> a.eval(z).add(b.eval(z));
            }else if(accept('-')){
                Node a = left, b = parseProduct();
                left = z -> a.eval(z).subtract(b.eval(z));
            }else{
                return left;
            }
        }
    }


    /**
     *  product := unary (('*' | '/') unary)*
    **/
    private Node parseProduct(){
        Node  left = parseUnary();
        while(true){
            if(accept('*')){
                Node a = left, b = parseUnary();
                left = z -> a.eval(z).multiply(b.eval(z));
            }else if(accept('/')){
                Node a = left, b = parseUnary();
                left = z -> a.eval(z).divide(b.eval(z));
            }else{
                return left;
            }
        }
    }


    /**
     *  unary := ('-' | '+') unary | power
    **/
    private Node parseUnary(){
        if(accept('-')){
            Node a = parseUnary();
            return z -> a.eval(z).negate();
        }
        if(accept('+')){
            return parseUnary();
        }
        return parsePower();
    }


    /**
     *  power := primary ('^' unary)?   so 2^3^2 is 2^9 and -2^2 is -4.
    **/
    private Node parsePower(){
        Node  base = parsePrimary();
        if(accept('^')){
            Node exponent = parseUnary();
            return z -> base.eval(z).pow(exponent.eval(z));
        }
        return base;
    }


    /**
     *  primary := number | constant | variable | function '(' sum ')' | '(' sum ')'
    **/
    private Node parsePrimary(){
        skipSpaces();
        if(accept('(')){
            Node inside = parseSum();
            expect(')');
            return inside;
        }
        int  start = pos;
        if(pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')){
            while(pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')){
                pos++;
            }
            String  number = text.substring(start, pos);
            try{
                Complex value = new Complex(Double.parseDouble(number), 0.0);
                return z -> value;
            }catch(NumberFormatException ex){
                pos = start;
                throw error("bad number '" + number + "'");
            }
        }
        while(pos < text.length() && Character.isLetter(text.charAt(pos))){
            pos++;
        }
        String  name = text.substring(start, pos);
        if(name.isEmpty()){
            throw error(pos < text.length() ? "unexpected '" + text.charAt(pos) + "'" : "missing operand");
        }
        if(name.equals(variable)){
            return z -> z;
        }
        switch(name){
            case "i":   return constant(0.0, 1.0);
            case "e":   return constant(Math.E, 0.0);
            case "pi":  return constant(Math.PI, 0.0);
            case "sin": return function(Complex::sin);
            case "cos": return function(Complex::cos);
            case "exp": return function(Complex::exp);
            case "ln":  return function(Complex::log);
            case "sqrt":return function(Complex::sqrt);
            default:    pos = start;
                        throw error("unknown name '" + name + "'");
        }
    }


    private Node constant(double re, double im){
        Complex  value = new Complex(re, im);
        return z -> value;
    }


    /**
     *  Parses the parenthesized argument of a function and applies f to it.
    **/
    private Node function(java.util.function.UnaryOperator<Complex> f){
        skipSpaces();
        expect('(');
        Node  argument = parseSum();
        expect(')');
        return z -> f.apply(argument.eval(z));
    }


    private void skipSpaces(){
        while(pos < text.length() && Character.isWhitespace(text.charAt(pos))){
            pos++;
        }
    }


    /**
     *  Consumes c, after any spaces, if it comes next.
    **/
    private boolean accept(char c){
        skipSpaces();
        if(pos < text.length() && text.charAt(pos) == c){
            pos++;
            return true;
        }
        return false;
    }


    private void expect(char c){
        if(!accept(c)){
            throw error("'" + c + "' expected");
        }
    }


    private IllegalArgumentException error(String message){
        return new IllegalArgumentException(message + " at position " + (pos + 1) + " of \"" + text + "\"");
    }
}
// End class FunctionParser
