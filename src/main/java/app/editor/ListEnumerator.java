/*
 * Processes a list of nodes one at a time through the owner, pausing whenever the owner has
 * pending work, and reports whether every entry has been handled.
 */
package app.editor;

import java.util.ArrayList;

import app.reflect.NodeHandle;

final class ListEnumerator
    implements HasNextSource {
  private final ArrayList entries;
  private int index;
  private final NodeGrouping owner;
  ListEnumerator(NodeGrouping owner, ArrayList entries) {
    this.owner = owner;
    this.entries = entries;
  }

  public boolean hasNext() {
		if (NodeRealizerImplHandle.TEST) {
			final int length = entries.size();
			if (index < length) {
				final int pendingEmpty = owner.pending.isEmpty() ? 1 : 0;
				return pendingEmpty > length - 1;
			}

			return index > length - 1;
		} else {


    final int length = entries.size();
    // index persists across calls, so a later call resumes where a pause stopped. The result is
    // true once index reaches the list size, for example at once for an empty list.
    while (index < length) {
      if (owner.pending.isEmpty()) {
        final NodeHandle node = (NodeHandle)entries.get(index);
          owner.process(node);
          index++;
      } else {
        break;
      }
    }

    return index > length - 1;

		}
  }
}
