package app.editor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports one run of children of a {@link HierarchyTraversal}.
 */
final class GroupStep implements Condition {
    private final HierarchyTraversal owner;
    private final List run;

    GroupStep(final HierarchyTraversal owner, final List run) {
        this.owner = owner;
        // Copied, so later changes to the caller's list leave the recorded run as it was.
        this.run = new ArrayList(run);
    }

    public boolean test() {
        owner.visits.add(run);
        return true;
    }
}
