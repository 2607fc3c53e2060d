/*
 * Marks cells in a caller-supplied boolean grid. As a pair visitor it receives two terminals and
 * skips the pair unless exactly one has kind 3. It then sets the cell at the row and column of
 * that kind-3 terminal, read as a GridTerminal.
 */
package app.layout2;

import app.geom.PairVisitor;

class AdjacencyMarker implements PairVisitor {
    private final boolean[][] marks;
    
    
    public AdjacencyMarker(boolean[][] marks) {
        this.marks = marks;
    }
    
    
    
    public void visit(Object a, Object b) {
        Terminal p = (Terminal) a;
        Terminal q = (Terminal) b;
        boolean pNode = p.getKind() == 3;
        boolean qNode = q.getKind() == 3;
        if (pNode == qNode) {
            return;
        }
        // only consider node-other adjacencies
        GridTerminal grid = pNode ? (GridTerminal)p : (GridTerminal)q;
        Terminal other = pNode ? q : p;
        // A kind-2 partner marks the cell only when its port contains the grid terminal's node;
        // any other kind marks it unconditionally.
        if (other.getKind() == 2) {
            PortTerminal portTerminal = (PortTerminal) other;
            if (!portTerminal.getPort().contains(grid.getNode())) {
                return;
            }
            marks[GridTerminal.getRow(grid)][GridTerminal.getColumn(grid)] = true;
            return;
        }
        marks[GridTerminal.getRow(grid)][GridTerminal.getColumn(grid)] = true;
    }
}
