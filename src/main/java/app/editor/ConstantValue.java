package app.editor;

import diagram.anim.AnimationValue;
import diagram.anim.Value2D;

/**
 * A value that returns the same number regardless of any argument.  
 */
final class ConstantValue implements AnimationValue, Value2D {

    /**
     * Shared instances; their setters do nothing, so sharing them does not change their value.
     */
    public static final ConstantValue ZERO = new ConstantValue(0);
    
    public static final ConstantValue ONE = new ConstantValue(1);
    
    private final double value;
    
    /**
     * Creates a new instance of this class.
     * @param value the value that will be returned by this instance.
     */
    public ConstantValue(final double value) {
        this.value = value;
    }


    /** 
     * Does nothing. 
     */
    public void setStartValue(final double frameRate) {
        
    }

    /** 
     * Does nothing. 
     */
    public void setEndValue(final double s1) {
        
    }

    /** 
     * Does nothing.
     */
    public void setFraction(double s1) {
        
    }

    /** 
     * Always returns the <code>value</code>. 
     */
    public double getX() {
        
        return value;
    }

    /** 
     * Always returns the <code>value</code>. 
     */
    public double getY() {
        
        return value;
    }

}
