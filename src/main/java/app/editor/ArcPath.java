package app.editor;

/**
 * An arc from source to target; its type says whether the height is fixed (0) or a ratio of the
 * distance between the ends (1).
 */
public class ArcPath extends EdgePath {
    /**
     * Defaults to a ratio arc with ratio 1 and height 20. The setters accept any value.
     */
    private byte arcType = 1;
    private float ratio = 1;
    private float height = 20;

    public void setArcType(byte type) {
        arcType = type;
    }

    public byte getArcType() {
        return arcType;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
