/*
 * Called by the sweep with every event vertex as it is dequeued.
 */
package app.mesh;

public interface NodeListener {

    public void visit(Vertex vertex);

}
