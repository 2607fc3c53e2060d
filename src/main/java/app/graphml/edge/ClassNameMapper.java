package app.graphml.edge;

/**
 * Class names as written in files, mapped to the classes of this build; names are kept as written.
 */
final class ClassNameMapper
{
  private ClassNameMapper ()
  {
  }

  static String map (String className)
  {
    // Identity mapping: every name comes back unchanged.
    return className;
  }
}
