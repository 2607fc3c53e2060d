/*
 * Bundles a rank, a distance, insets, a mode and a ratio, all set once in the constructor and with
 * no setters. The insets are wrapped in a new Position object, and getInsets returns that stored
 * object itself.
 */
package app.mirira;

import app.geom.Position;

/**
 * Holds a rank, a distance, insets, a mode and a ratio.
 */
public class RoutingInfo
{
  private int rank;
  private double distance;
  private Position insets;
  private byte mode;
  private double ratio;

  public RoutingInfo(
      int rank,
      double distance,
      Position insets,
      byte mode,
      double ratio) {
    this.rank = rank;
    this.distance = distance;
    this.insets = new Position(insets);
    this.mode = mode;
    this.ratio = ratio;
  }

  public int getRank() {
    return rank;
  }

  public double getDistance() {
    return distance;
  }

  public Position getInsets() {
    return insets;
  }

  public byte getMode() {
    return mode;
  }

  public double getRatio() {
    return ratio;
  }

}
