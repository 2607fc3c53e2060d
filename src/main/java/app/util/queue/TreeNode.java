/*
 * Binary tree node for AbstractSearchTree, holding a value, a byte color, and parent, left and
 * right links.
 */
package app.util.queue;

class TreeNode {
    TreeNode parent, left, right;
    Object value;
    byte color;

    public TreeNode(Object obj) {
        value = obj;
    }

    /**
     * Setting a child also points that child's parent back at this node. A null argument clears
     * only the child link, and the previous child's parent field is left unchanged.
     */
    void setLeft(TreeNode node) {
        left=node;
        if(node!=null)
            node.parent=this;
    }
    void setRight(TreeNode node) {
        right=node;
        if(node!=null)
            node.parent=this;
    }

    public TreeNode getLeft() {
        return left;
    }

    public TreeNode getRight() {
        return right;
    }
    /**
     * Prints the value and the color byte separated by a slash.
     */
    public String toString() {
        return value.toString()+" / "+color;
    }
}
