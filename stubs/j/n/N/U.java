// Stand-in for the graph library's object encoder (obfuscated j.n.N.U): writes one object through a GML encoder.
package j.n.N;

import java.io.IOException;

public abstract class U {
  public abstract void j(Object item, H encoder) throws IOException;
}
