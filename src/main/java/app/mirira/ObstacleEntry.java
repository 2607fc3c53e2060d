/*
 * Links an obstacle into a chain through its previous entry; the entry created without a previous
 * one is the first. Cost and limit come from the obstacle, using this entry's active state. That
 * state starts true and changes only through setActive.
 */
package app.mirira;

/**
 * An entry that refers to an obstacle and its previous entry.
 */
class ObstacleEntry {
  private final Obstacle obstacle;
  private final ObstacleEntry previous;
  private final boolean first;
  private boolean active;

  ObstacleEntry(Obstacle node,ObstacleEntry prev) {
    this.active = true;
    this.obstacle = node;
    this.first = prev == null;
    this.previous = prev;
  }

  public double getCost() {
    return obstacle.costFor(active);
  }

  public double getLimit() {
    return obstacle.limitFor(active);
  }

  static boolean isFirst(ObstacleEntry re) {
    return re.first;
  }

  static Obstacle obstacleOf(ObstacleEntry re) {
    return re.obstacle;
  }

  /**
   * Returns the value it has just stored, so a call can serve directly as a condition.
   */
  static boolean setActive(ObstacleEntry re,boolean act) {
    re.active = act;
      return act;
  }

  static boolean isActive(ObstacleEntry re) {
    return re.active;
  }

  static ObstacleEntry previousOf(ObstacleEntry re) {
    return re.previous;
  }
}
