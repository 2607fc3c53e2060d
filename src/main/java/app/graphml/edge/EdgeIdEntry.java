package app.graphml.edge;

/**
 * A representative edge written: the context ids of its real source and target, and its own id.
 */
public class EdgeIdEntry
{
  public final String sourceContext;
  public final String targetContext;
  public final int id;

  /**
   * Stores the values as given; none of them is checked.
   */
  public EdgeIdEntry (String sourceContext, String targetContext, int id)
  {
    this.sourceContext = sourceContext;
    this.targetContext = targetContext;
    this.id = id;
  }
}
