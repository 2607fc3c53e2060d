package app.layout.planar;

import app.reflect.NodeSet;

/**
 * A face of an embedding: the darts (edges) around it, in walking order.
 */
public class Face extends NodeSet {
}
