/*
 * Looks up a hit at (x, y), given a buffer and a solid flag.
 */
package app.editor;

public interface PointFinder {
  HitInfoHandle find(double x, double y, int buffer, boolean solid);
}
