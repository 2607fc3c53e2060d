// Stand-in for the graph library's YGF DataHandler (obfuscated j.n.Y): reads and writes extra data of a graph, made
// by whoever registers it.
package j.n;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class Y {
  public abstract void j(Object graph, Object owner, ObjectInputStream in) throws IOException;

  public abstract void j(Object graph, Object owner, ObjectOutputStream out) throws IOException;
}
