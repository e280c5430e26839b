package com.bribefen.complex;

/**
 *  A complex number re + im i. The arithmetic and the functions return a new
 *  Complex and leave this one as it is.
**/

public class Complex {

    //  -------------  BEGIN class data  ------------------------------------------------------

    private double
                re                     = 0.0,
                im                     = 0.0;

    //  -------------  END class data  --------------------------------------------------------


    /**
     *  Creates 0 + 0 i.
    **/
    public Complex(){
    }


    /**
     *  Creates re + im i.
    **/
    public Complex(double re, double im){
        this.re = re;
        this.im = im;
    }


    /**
     *  Sets both parts.
    **/
    public void set(double re, double im){
        this.re = re;
        this.im = im;
    }


    public double re(){
        return re;
    }


    public double im(){
        return im;
    }


    /**
     *  Returns the modulus |z|.
    **/
    public double abs(){
        return Math.hypot(re, im);
    }


    /**
     *  Returns the argument of z, in [-pi, pi].
    **/
    public double arg(){
        return Math.atan2(im, re);
    }


    public Complex add(Complex w){
        return new Complex(re + w.re, im + w.im);
    }


    public Complex subtract(Complex w){
        return new Complex(re - w.re, im - w.im);
    }


    public Complex multiply(Complex w){
        return new Complex(re*w.re - im*w.im, re*w.im + im*w.re);
    }


    public Complex divide(Complex w){
        double  denominator = w.re*w.re + w.im*w.im;
        return new Complex((re*w.re + im*w.im)/denominator, (im*w.re - re*w.im)/denominator);
    }


    /**
     *  Returns -z. A zero part stays +0, so -1 lies on the principal branch of ln and sqrt.
    **/
    public Complex negate(){
        return new Complex(0.0 - re, 0.0 - im);
    }


    /**
     *  Returns z^w. A whole real exponent is done by repeated squaring, so z^2 is exactly z*z;
     *  any other exponent is the principal value exp(w log z).
    **/
    public Complex pow(Complex w){
        if(w.im == 0 && w.re == Math.rint(w.re) && Math.abs(w.re) <= (1 << 30)){
            Complex  answer = new Complex(1.0, 0.0),
                     square = this;
            for(long n = (long)Math.abs(w.re); n > 0; n >>= 1){
                if((n & 1) == 1){
                    answer = answer.multiply(square);
                }
                square = square.multiply(square);
            }
            return w.re < 0 ? new Complex(1.0, 0.0).divide(answer) : answer;
        }
        // 0 to a power with a positive real part is 0; log(0) would give NaN.
        if(re == 0 && im == 0 && w.re > 0){
            return new Complex();
        }
        return w.multiply(log()).exp();
    }


    public Complex exp(){
        double  modulus = Math.exp(re);
        return new Complex(modulus*Math.cos(im), modulus*Math.sin(im));
    }


    /**
     *  Returns the principal natural logarithm, ln|z| + i arg(z).
    **/
    public Complex log(){
        return new Complex(Math.log(abs()), arg());
    }


    public Complex sin(){
        return new Complex(Math.sin(re)*Math.cosh(im), Math.cos(re)*Math.sinh(im));
    }


    public Complex cos(){
        return new Complex(Math.cos(re)*Math.cosh(im), -Math.sin(re)*Math.sinh(im));
    }


    /**
     *  Returns the principal square root, whose real part is not negative. A real z gives an
     *  exact real or imaginary root.
    **/
    public Complex sqrt(){
        if(re == 0 && im == 0){
            return new Complex();
        }
        double  t = Math.sqrt((abs() + Math.abs(re))/2.0);
        if(re >= 0){
            return new Complex(t, im/(2.0*t));
        }
        return new Complex(Math.abs(im)/(2.0*t), Math.copySign(t, im));
    }
}
// End class Complex
