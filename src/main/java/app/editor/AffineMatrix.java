/*
 * Holds eight transformation coefficients, set by the constructor and read back through one getter
 * each; it does no matrix arithmetic itself.
 */
package app.editor;

/**
 * Matrix of a transformation with eight coefficients.
 */
public final class AffineMatrix {
 /**
  * These fields are package-private and not final, so code in this package can change them after
  * construction, and the getters then return the changed values.
  */
 double scaleX;
  double shearY;
  double shearX;
  double scaleY;
  double translateX;
  double translateY ;
  double perspectiveX;
  double perspectiveY;

    /**
     * Arguments come with shearY before shearX; swapping the two shears passes the wrong
     * coefficient without any error.
     */
    public AffineMatrix(double scaleX, double shearY, double shearX, double scaleY, double translateX, double translateY, double perspectiveX, double perspectiveY) {
        this.scaleX = scaleX;
        this.shearY = shearY;
        this.shearX = shearX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        this.perspectiveX = perspectiveX;
        this.perspectiveY = perspectiveY;
    }

    public double getScaleX() {
        return scaleX;
    }

    public double getShearY() {
        return shearY;
    }

    public double getShearX() {
        return shearX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public double getTranslateX() {
        return translateX;
    }

    public double getTranslateY() {
        return translateY;
    }

    public double getPerspectiveX() {
        return perspectiveX;
    }

    public double getPerspectiveY() {
        return perspectiveY;
    }
}
