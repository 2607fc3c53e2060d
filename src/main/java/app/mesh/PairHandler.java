/*
 * Receives pairs of edges gathered at an event in pair mode.
 */
package app.mesh;

public interface PairHandler {

    public void accept(Object o1, Object o2);

}
