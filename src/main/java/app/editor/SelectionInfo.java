package app.editor;

/**
 * One selection made: the nodes it holds.
 */
class SelectionInfo {
    final app.reflect.NodeList2 nodes;

    /**
     * The list is kept as given, not copied, so later changes to it show here.
     */
    SelectionInfo(final app.reflect.NodeList2 nodes) {
        this.nodes = nodes;
    }
}
