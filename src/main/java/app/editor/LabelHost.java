package app.editor;

import app.reflect.GraphListener;

/**
 * Owner of a LabelListener: listens to the events of the graph it is attached to; as a
 * RealizerBackupListener it is also told of realizers about to change in an editor graph.
 */
interface LabelHost extends GraphListener {
}
