package app.editor;

/**
 * Quadratic curves between the bends; the straightness says how close they stay to the polyline.
 */
public class QuadCurvePath extends EdgePath {
    /**
     * 0.1 unless set; the setter stores any value without a range check.
     */
    private double straightness = 0.1;

    public void setStraightness(double straightness) {
        this.straightness = straightness;
    }

    public double getStraightness() {
        return straightness;
    }
}
