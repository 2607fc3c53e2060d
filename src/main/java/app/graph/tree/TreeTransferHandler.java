/*
 * Swing transfer handler that lets a JTree move its own nodes. The selected paths are exported as
 * a TreePathTransferable. On import, the NodeHandles among the dropped paths go to
 * GraphTreeModel.collect, with the target node or with null when the target is a graph. The target
 * comes from the tree's current selection, not from a drop location, and every graph view is
 * refreshed afterwards.
 */
package app.graph.tree;

import app.editor.GraphView;

import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

public class TreeTransferHandler extends TransferHandler
{
    private GraphTreeModel model;
    
    public TreeTransferHandler(GraphTreeModel src)
    {
        this.model = src;
    }
    protected Transferable createTransferable(JComponent c)
    {
        JTree src = (JTree)c;
        // JTree returns null here when nothing is selected, and that value goes into the
        // transferable unchanged.
        TreePath[] selections = src.getSelectionPaths();
        return new TreePathTransferable(selections);
    }
    
    public int getSourceActions(JComponent c)
    {
        // Only moves are offered; copy and link gestures are not.
        return MOVE;
    }
    
    public boolean importData(JComponent dest, Transferable t)
    {
        if(canImport(dest, t.getTransferDataFlavors()))
        {
            try
            {
                TreePath[] toAdd = (TreePath[])t.getTransferData
                (TreePathTransferable.FLAVOR);
                TreePath path = ((JTree)dest).getSelectionPath();
                
                // drop into the selected node
                if (path != null)
                {
                    NodeList2 target = new NodeList2();
                    for (int i = 0;i < toAdd.length;i++)
                    {
                        Object source = toAdd[i].getLastPathComponent();
                        // Dragged path ends that are not NodeHandles are left out of the list.
                        if (source instanceof NodeHandle)
                            target.add(source);
                    }
                    
                    Object leaf = path.getLastPathComponent();
                    if ((leaf instanceof NodeHandle))
                    {
                        NodeHandle node = (NodeHandle)leaf;
                        
                        // A pinned node stands for the node from resolveNode. When none resolves,
                        // leaf becomes the node's graph, which leads to the null-target collect
                        // below, while the unresolved node still gets its own collect if it has a
                        // subgraph or is a group.
                        if (model.isPinned(node))
                        {
                            NodeHandle resolved = model.resolveNode(node);
                            if (resolved == null)
                            {
                                // no resolved node: drop into the node's graph as well
                                leaf = node.getGraph();
                            }
                            else
                            {
                                node = resolved;
                            }
                        }

                        if (model.hasSubgraph(node) || model.isGroupNode(node)) {
                          model.collect(target, node);
                        }
                    }
                    // A graph target, whether selected directly or reached from an unresolved
                    // pinned node, collects with a null target.
                    if (leaf instanceof GraphHandle)
                    {
                        model.collect(target, null);
                    }
                }
            }
            catch(UnsupportedFlavorException ufe)
            {
                return false;
            }
            catch(IOException ieo)
            {
                return false;
            }
            // Also reached when no path is selected; nothing is collected then, yet the views are
            // refreshed and true is returned.
            resetNodes();
            return true;
        }
        return false;
    }

    // Refreshes the root graph view and the views of all nested graphs.
    private void resetNodes() {
        ((GraphView)model.getRootGraph()).refresh();
        NodeList2 nl = model.nodesOf(model.getRootGraph(), true);
        NodeCursorHandle nc = nl.cursor();
        for (; nc.hasNext(); nc.next()) {
            NodeHandle nh = nc.current();
            // Every graph obtained here is cast to GraphView, so each must be one for its refresh
            // to run.
            GraphHandle gh = model.getGraphOf(nh);
            
            ((GraphView)gh).refresh();
        }
    }

    public boolean canImport(JComponent c, DataFlavor[] flavors)
    {
        // An empty flavor array finds no match and returns false.
        for (int i = 0;i < flavors.length;i++)
        {
            if (TreePathTransferable.FLAVOR.equals(flavors[i]))
                return true;
        }
        return false;
    }
}
