package app.graph.tree;

// A value kept within the range 0 to 1.
public final class ClampedRatio {
    private float value;

    public float getValue() {
        return value;
    }

    /**
     * Clamps the value, so -0.2 is stored as 0 and 1.5 as 1. NaN fails both tests and is stored
     * unchanged.
     */
    public void setValue(float value) {
        if (value < 0)
            value = 0;
        if (value > 1)
            value = 1;
        this.value = value;
    }
    }
