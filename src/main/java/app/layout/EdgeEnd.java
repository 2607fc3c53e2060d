package app.layout;

/**
 * An edge end that can be put back on its port.
 */
interface EdgeEnd {
    /**
     * Has an effect only; no result is reported back.
     */
    void apply();
}
