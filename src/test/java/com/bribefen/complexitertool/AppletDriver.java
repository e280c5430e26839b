package com.bribefen.complexitertool;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/**
 *  Test helper: starts the applet as ComplexIterToolHost does and drives it as a user does,
 *  with mouse events on its components, on the event thread.
**/
class AppletDriver {

    final ComplexIterTool applet = ComplexIterToolHost.startApplet();

    /** Returns the applet's component or value of that field name. **/
    @SuppressWarnings("unchecked")
    <T> T get(String name){
        try{
            Field field = ComplexIterTool.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T)field.get(applet);
        }catch(ReflectiveOperationException ex){
            throw new AssertionError(ex);
        }
    }

    static <T> T onEdt(Callable<T> task){
        AtomicReference<T> result = new AtomicReference<>();
        try{
            EventQueue.invokeAndWait(() -> {
                try{
                    result.set(task.call());
                }catch(Exception ex){
                    throw new RuntimeException(ex);
                }
            });
        }catch(Exception ex){
            throw new AssertionError(ex);
        }
        return result.get();
    }

    static void run(Runnable task){
        onEdt(() -> { task.run(); return null; });
    }

    /** Sends a mouse event of that id at (x, y) of c. **/
    static void mouse(Component c, int id, int x, int y, int modifiers){
        run(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
                                                 MouseEvent.BUTTON1)));
    }

    /** Presses, releases and clicks at (x, y) of c. **/
    static void click(Component c, int x, int y){
        for(int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}){
            mouse(c, id, x, y, InputEvent.BUTTON1_DOWN_MASK);
        }
    }

    void click(String name){
        Component c = get(name);
        click(c, 3, 3);
    }

    void setText(String name, String text){
        javax.swing.text.JTextComponent field = get(name);
        run(() -> field.setText(text));
    }

    String text(String name){
        javax.swing.text.JTextComponent field = get(name);
        return onEdt(field::getText);
    }

    /** Types f(z) and presses Update. **/
    void update(String function){
        setText("funcField", function);
        click("updateFButton");
    }

    /** Gives c the focus and waits until it has it. **/
    static void focus(Component c){
        run(c::requestFocus);
        waitFor(c::isFocusOwner);
        run(() -> { });
    }

    static void waitFor(BooleanSupplier condition){
        long end = System.currentTimeMillis() + 5000;
        while(!onEdt(condition::getAsBoolean)){
            if(System.currentTimeMillis() > end){
                throw new AssertionError("timed out");
            }
            try{
                Thread.sleep(20);
            }catch(InterruptedException ex){
                throw new AssertionError(ex);
            }
        }
    }

    /** Returns the color c shows at (x, y). **/
    static Color pixel(Component c, int x, int y){
        return onEdt(() -> {
            BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
            c.paint(image.getGraphics());
            return new Color(image.getRGB(x, y));
        });
    }

    void close(){
        run(() -> SwingUtilities.getWindowAncestor(applet).dispose());
    }
}
