// Stand-in for a graph library type (readable name core.util.StringConverter), used here as a type only.
package core.util;

public class StringConverter {
}
