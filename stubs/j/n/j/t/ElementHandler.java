// Stand-in for the graph library's key data handler (j.n.j.t.ElementHandler): reads each data element of its key.
package j.n.j.t;

import org.w3c.dom.Node;

public abstract class ElementHandler {
  private final ElementKind kind;
  private boolean allowMissing = true;

  protected ElementHandler(ElementKind kind) {
    this.kind = kind;
  }

  public void setAllowMissing(boolean allowMissing) {
    this.allowMissing = allowMissing;
  }

  public boolean isAllowMissing() {
    return allowMissing;
  }

  protected abstract Object parseChild(ParseContext ctx, Node child) throws ParseException;

  protected abstract void onChildResult(ParseContext ctx, Object result, Object next);

  public abstract void onComplete(ParseContext ctx);

  /** Reads one data element of the key for the given graph element. */
  public void read(ReadContext ctx, Node data, Object item) throws ParseException {
    ctx.setRoot(item);
    Object result = parseChild(ctx, data);
    if (result == null && !allowMissing) throw new ParseException("no value in <" + data.getNodeName() + ">");
    onChildResult(ctx, result, item);
  }
}
