package app.layout;

/**
 * What a node of a layering stands for, as a sequence node's target.
 */
public interface NodeData {
}
