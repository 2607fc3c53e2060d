package app.mirira;

/**
	 * Constants for several labeling related keys.
	 */
	public interface LayoutKeys {
		/**
	     * Key for edge label layouts.
	     */
	    Object EDGE_LABEL_LAYOUT_KEY = createEdgeLabelLayoutKey();
	    /**
	     * Key for node label layouts.
	     */
	    Object NODE_LABEL_LAYOUT_KEY = createNodeLabelLayoutKey();
		/**
		 * Key for labels to be ignored.
		 */
		Object IGNORE_LABEL_KEY = createIgnoreLabelKey();

		/**
		 * Keys are plain strings, so lookups rely on String equality instead of object identity.
		 */
		static Object createEdgeLabelLayoutKey() {
		    return  "LabelLayoutKeys.EDGE_LABEL_LAYOUT_KEY";
        }

        static Object createNodeLabelLayoutKey() {
            return "LabelLayoutKeys.NODE_LABEL_LAYOUT_KEY";
        }

        static Object createIgnoreLabelKey() {
            // Unlike the other two keys, this value carries an extra package prefix, so
            // equal-looking names do not match.
            return "y.layout.LabelLayoutKeys.IGNORE_LABEL_KEY";
        }

        // planar embedding: the node data of nodes standing for several (app.layout.planar.PathReverser)
        Object NODE_DATA = "LayoutKeys.NODE_DATA";
}
