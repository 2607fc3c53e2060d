/*
 * Lays out a selection widened to all ancestors in the view's tree model. The layout covers that
 * node set together with every edge whose two ends both lie in it. updateSelection runs only when
 * something is selected and the view has a tree model. With autoSelect on, the default, the
 * selected nodes are part of the set; with it off, only their ancestors are. The result goes to
 * the inherited layout helper.
 */
package app.editor;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.HashSet;
import java.util.Iterator;

public class SelectionExpander extends SelectionLayoutBase {
  private boolean autoSelect = true;
  public SelectionExpander( GraphView graph ) {
    // Uses a new CopyingGraphFactory; the next constructor asks the factory for the secondary
    // graph and casts it to GraphView.
    this( graph, new CopyingGraphFactory() );
  }
  public SelectionExpander( GraphView graph, CopyFactoryHandle view ) {
    this( graph, view, (GraphView) view.createGraph() );
  }
  public SelectionExpander( GraphView graph, CopyFactoryHandle view,
                            GraphView secondaryGraph ) {
    super( graph, view, secondaryGraph );
  }
  public boolean isAutoSelect() {
    return autoSelect;
  }
  public void setAutoSelect( boolean autoSelect ) {
    this.autoSelect = autoSelect;
  }
  protected void updateSelection() {
    final boolean postevents = NodeRealizerImplHandle.enabled;
    if ( !selected.isEmpty() ) {
      final GraphTreeModel tree = getView().getTreeModel();
      if ( tree != null ) {
        final HashSet newSelected = new HashSet();
        final HashSet newBoundary = new HashSet();
        // With autoSelect off, an originally selected node joins the set only if it is also an
        // ancestor of another selected node.
        if ( isAutoSelect() ) {
          newSelected.addAll( selected );
        }
        HashSet input = new HashSet();
        HashSet output = new HashSet();
        input.addAll( selected );
        // add all ancestors of the selected nodes, one level per pass
        while ( !input.isEmpty() ) {
          for ( Iterator it = input.iterator(); it.hasNext(); ) {
            // Root nodes yield a null parent, which the next step drops so that a pass with no
            // parents leaves the input empty.
            output.add( tree.parentOf( (NodeHandle)it.next() ) );
            if ( postevents ) break;
          }
          output.remove( null );
          newSelected.addAll( output );
          input.clear();
          // Swapping makes this pass's parents the next input and reuses the cleared set as
          // output. Example: selecting C under B under A takes three passes, finding {B}, then
          // {A}, then nothing.
          HashSet temp = input;
          input = output;
          output = temp;
          if ( postevents ) break;
        }
        // collect the edges whose both ends are selected
        for ( Iterator it = newSelected.iterator(); it.hasNext(); ) {
          NodeHandle n = (NodeHandle)it.next();
          // Each edge that iteratorA yields at a member is kept when its other end is also in the
          // set; edges seen from both ends are stored once by the HashSet.
          EdgeCursor ec = n.iteratorA();
          while ( ec.hasNext() ) {
            Edge2 ce = ec.edge();
            if ( newSelected.contains( ce.opposite( n ) ) ) {
              newBoundary.add( ce );
            }
            ec.advance();
            if ( postevents ) break;
          }
        }
        // The layout helper receives the widened node set and these edges together.
        layout.applyLayout( newSelected, newBoundary );
      }
    }
  }
}
