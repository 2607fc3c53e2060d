/*
 * Orders nodes by the center the layout reports, first by x and, when x is equal, by y; nodes with
 * identical centers compare as equal.
 */
package app.layout;

import app.mirira.GraphModelBase;
import app.geom.Point2;
import app.reflect.NodeHandle;

import java.util.Comparator;

class NodePositionComparator implements Comparator {
    private GraphModelBase layout;

    NodePositionComparator(GraphModelBase layout) {
        this.layout = layout;
    }

    public int compare(Object obj1, Object obj2) {
        NodeHandle node1 = (NodeHandle) obj1;
        NodeHandle node2 = (NodeHandle) obj2;
        Point2 p1 = layout.getNodeCenter(node1);
        Point2 p2 = layout.getNodeCenter(node2);


        // For centers (5,9) and (5,2) the x values tie, so y decides and the second node sorts
        // first.
        if (p1.getX() < p2.getX()) return -1;
        else if (p1.getX() > p2.getX()) return 1;
        else if (p1.getY() < p2.getY()) return -1;
        else if (p1.getY() > p2.getY()) return 1;
        else return 0;
    }
}
