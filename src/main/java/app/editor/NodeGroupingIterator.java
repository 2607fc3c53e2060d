/*
 * A Stepper that walks the children of owner.root and appends rows to owner.rows: a NodeRow and a
 * NodeLeaf per node, plus a ListEnumerator for each run of nodes that ends at a group node or at
 * the last child. advance takes nodes only while owner.pending is empty. A row whose own advance
 * returns true is removed again at once. The call reports completion once all nodes are used and
 * no row it added remains.
 */
package app.editor;

import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.Iterator;

final class NodeGroupingIterator implements Stepper
{
    private final NodeGrouping owner;
    private final Iterator nodeIterator;
    /**
     * Nodes seen since the last run was closed. The group node that closes a run is included in
     * it.
     */
    private ArrayList pendingGroup;

    NodeGroupingIterator(NodeGrouping group)
    {
        this.owner = group;
        // The children of group.root are read once here and walked across successive advance
        // calls.
        this.nodeIterator = java.util.Arrays.asList(group.graph.childNodes(group.root).toNodeArray()).iterator();
        this.pendingGroup = new ArrayList();
    }
    
    /**
     * n counts rows added to owner.rows in this call and not yet removed.
     */
    public boolean advance()
    {
        boolean flag = NodeRealizerImplHandle.FLAG;
        int n = 0;
        boolean condition;


        while(true) {
            if (nodeIterator.hasNext()) {
                // If owner.pending is not empty, the loop stops and the call returns false with
                // nodes still left.
                condition = owner.pending.isEmpty();
                if (flag) {
                    break;
                }
                if (condition) {
                    NodeHandle node = (NodeHandle)nodeIterator.next();
                    owner.position.set(node.index());
                    this.pendingGroup.add(node);
                    // Children a, b, G, with G a group node, give one ListEnumerator over a, b and
                    // G before G's own rows are added.
                    if (owner.graph.isGroupNode(node) && !this.pendingGroup.isEmpty()) {
                        ListEnumerator group = new ListEnumerator(owner, this.pendingGroup);
                        owner.rows.add(group);
                        ++n;
                        this.pendingGroup = new ArrayList();
                    }

                    // Each index is taken just before its row is added, so the row can be removed
                    // by position.
                    NodeRow row = new NodeRow(owner, node);
                    final int rowIndex = owner.rows.size();
                    owner.rows.add(row);
                    ++n;
                    NodeLeaf nodeLeaf = new NodeLeaf(owner, node);
                    final int leafIndex = owner.rows.size();
                    owner.rows.add(nodeLeaf);
                    ++n;
                    // The leaf, added last, is removed first so rowIndex stays valid. The row is
                    // tried only if the leaf finished and pending is still empty, and the last
                    // remaining row only after that.
                    if (nodeLeaf.advance()) {
                        owner.rows.remove(leafIndex);
                        --n;
                        if (owner.pending.isEmpty() && row.advance()) {
                            owner.rows.remove(rowIndex);
                            --n;
                            // n > 0 means a row added in this call is still present; since rows
                            // are only appended, that row is the last entry.
                            if (n > 0 && owner.pending.isEmpty()) {
                                final int lastIndex = owner.rows.size() - 1;
                                if (((Stepper)owner.rows.get(lastIndex)).advance()) {
                                    owner.rows.remove(lastIndex);
                                    --n;
                                }
                            }
                        }
                    }
                    continue;
                }
            }
            condition = nodeIterator.hasNext();
            break;
        }
        // Runs only after the nodes are used up. A leftover run becomes a ListEnumerator, which is
        // removed again at once when its hasNext() returns true.
        if (!condition && !pendingGroup.isEmpty()) {
            ListEnumerator group = new ListEnumerator(owner, pendingGroup);
            final int groupIndex = owner.rows.size();
            owner.rows.add(group);
            n++;
            if (group.hasNext()) {
                owner.rows.remove(groupIndex);
                --n;
            }
            pendingGroup = new ArrayList();
        }
        return !nodeIterator.hasNext() && n == 0;
    }
}
