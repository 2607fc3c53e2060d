/*
 * Feeds the child nodes of the traversal's group node into the traversal's step list while the
 * traversal has no active steps. Each node gets a NodeStep, and runs of consecutive nodes are
 * gathered in pendingGroup and added as one GroupStep when a group node arrives or the children
 * run out. A step whose test returns true straight after being added is removed again by its
 * index. test returns true only when every child has been consumed and the last group step built
 * in the call was removed again, or none was built.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;

import app.reflect.NodeHandle;

final class GroupingIterator implements Condition {
    private final Iterator sourceIterator;
    private ArrayList pendingGroup;
    private final HierarchyTraversal owner;

    GroupingIterator(final HierarchyTraversal traversal) {
        this.owner = traversal;
        this.sourceIterator = java.util.Arrays.asList(traversal.graph.childNodes(traversal.groupNode).toNodeArray()).iterator();
        this.pendingGroup = new ArrayList<>();
    }

    @Override
    public boolean test() {
        final boolean is = NodeRealizerImplHandle.fallThrough;
        boolean b = false;
        boolean b2;
        while (true) {
            if (sourceIterator.hasNext()) {
                // Nodes are pulled only while no step is active; otherwise the loop stops and the
                // remaining children wait for a later call.
                b2 = owner.activeSteps.isEmpty();
                if (is) {
                    break;
                }
                if (b2) {
                    final NodeHandle next = (NodeHandle)sourceIterator.next();
                    final NodeStep jp = new NodeStep(owner, next);
                    // The index is kept so this step can be removed by position if its test
                    // succeeds.
                    final int size = owner.steps.size();
                    owner.steps.add(jp);
                    // a group node closes the group collected so far
                    if (owner.graph.isGroupNode(next) && !pendingGroup.isEmpty()) {
                        final GroupStep nb = new GroupStep(owner, pendingGroup);
                        final int size2 = owner.steps.size();
                        owner.steps.add(nb);
                        b = true;
                        if (nb.test()) {
                            owner.steps.remove(size2);
                            b = false;
                        }
                        // A fresh list is started because the GroupStep just built keeps the old
                        // one.
                        pendingGroup = new ArrayList<>();
                    }
                    // The current node, group node included, opens or extends the next run.
                    pendingGroup.add(next);
                    // Once a group step has stayed in the list, node steps are kept without
                    // testing them.
                    if (b || !jp.test()) {
                        continue;
                    }
                    owner.steps.remove(size);
                    if (!is) {
                        continue;
                    }
                }
            }
            b2 = sourceIterator.hasNext();
            break;
        }
        // Flushes the last run when the children are exhausted, with the same keep-or-remove rule
        // as above.
        if (!b2 && !pendingGroup.isEmpty()) {
            final GroupStep nb2 = new GroupStep(owner, pendingGroup);
            final int size3 = owner.steps.size();
            owner.steps.add(nb2);
            b = true;
            if (nb2.test()) {
                owner.steps.remove(size3);
                b = false;
            }
            pendingGroup = new ArrayList<>();
        }
        return !sourceIterator.hasNext() && !b;
    }
}
