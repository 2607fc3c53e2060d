/*
 * Represents a non-empty set of nodes by one anchor node created in the graph, so the set can be
 * positioned as a unit and the result carried back to its members. Edge records added through
 * addInEdge and addOutEdge supply the outside nodes whose edges redirectEdges moves onto the
 * anchor. alignTo sizes the anchor as a thin strip along one side of the whole graph and records
 * its location. restoreEdges needs a prior redirectEdges, and moveContents needs a prior alignTo,
 * because each checks the state that call sets.
 */
package app.layout2;

import app.layout.LayoutBounds;
import app.mirira.GraphModelBase;
import app.geom.Listener;
import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.util.MapFactory;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class NodeGroup {
   private Object owner;
   private NodeHandle anchorNode;
   private NodeList2 nodes;
   /**
    * Target position for the first node; when it is set, alignTo first translates the group so the
    * first node's x and y match it.
    */
   private Point2 bounds;
   /**
    * Filled by redirectEdges with each moved edge and the node it came from; restoreEdges looks
    * the endpoints up here.
    */
   private Mapper originalMap;
   /**
    * Anchor location chosen by alignTo and used as the reference point by moveContents.
    */
   private Point2 position;
   private Listener port;
   private ArrayList inEdges;
   private ArrayList outEdges;

   /**
    * Throws IllegalArgumentException for a null or empty list; otherwise the anchor node is
    * created right away and centred on the list's first node.
    */
   NodeGroup(Object owner, GraphModelBase graph, NodeList2 nodes) {
      try {
         if(nodes != null && !nodes.isEmpty()) {
            this.nodes = nodes;
            this.owner = owner;
            this.anchorNode = graph.createNode();
            graph.setNodeCenter(this.anchorNode, graph.getNodeCenter(nodes.firstNode()));
         } else {
            throw new IllegalArgumentException("List of nodes is null or empty.");
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   NodeList2 getNodes() {
      return this.nodes;
   }

   NodeHandle getAnchorNode() {
      return this.anchorNode;
   }

   Object getOwner() {
      return this.owner;
   }

   Listener getPort() {
      return this.port;
   }

   void setPort(Listener port) {
      this.port = port;
   }

   void addInEdge(EdgeRecord record) {
      try {
         // Edge lists are created on the first add, so the getters and collectors below return
         // null until a record has been added.
         if(this.inEdges == null) {
            this.inEdges = new ArrayList();
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      this.inEdges.add(record);
   }

   void addOutEdge(EdgeRecord record) {
      try {
         if(this.outEdges == null) {
            this.outEdges = new ArrayList();
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      this.outEdges.add(record);
   }

   /**
    * Returns the live list itself, or null before the first addInEdge.
    */
   List getInEdges() {
      return this.inEdges;
   }

   List getOutEdges() {
      return this.outEdges;
   }

   Point2 getBounds() {
      return this.bounds;
   }

   void setBounds(Point2 bounds) {
      this.bounds = bounds;
   }

   /**
    * Builds a new list from each in-record's getNode result; returns null, not an empty list, when
    * no in-record exists.
    */
   NodeList2 collectInNodes() {
      boolean flag = Flags.state != 0;
      if(this.inEdges != null) {
         NodeList2 result = new NodeList2();

         try {
            Iterator iterator = this.inEdges.iterator();

            while(iterator.hasNext()) {
               EdgeRecord record = (EdgeRecord)iterator.next();
               if(flag) {
                  break;
               }
               result.add(record.getNode());
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         return result;
      } else {
         return null;
      }
   }

   NodeList2 collectOutNodes() {
      boolean flag = Flags.state != 0;
      if(this.outEdges != null) {
         NodeList2 result = new NodeList2();

         try {
            Iterator iterator = this.outEdges.iterator();

            while(iterator.hasNext()) {
               EdgeRecord record = (EdgeRecord)iterator.next();
               if(flag) {
                  break;
               }
               result.add(record.getOtherNode());
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         return result;
      } else {
         return null;
      }
   }

   void alignTo(GraphModelBase graph, byte direction, double ratio) {
      boolean flag = Flags.state != 0;
      if(this.bounds != null) {
         this.shiftNodes(graph, this.bounds.getX() - graph.getNodeX(this.nodes.firstNode()), this.bounds.getY() - graph.getNodeY(this.nodes.firstNode()));
      }

      // The area covers all nodes and edges of the graph, not only this group, so the anchor is
      // sized against the whole drawing.
      Rectangle2D area = LayoutBounds.computeBounds(graph, graph.nodes(), graph.edges(), true, true, true);

      double y;
      double x;
      located: {
         horizontal: {
            try {
               if(direction != 0 && direction != 2) {
                  break horizontal;
               }
            } catch (IllegalArgumentException e) {
               throw e;
            }

            // Directions 0 and 2 make the anchor as wide as the area and 1 high; y is area.getY()
            // plus ratio of the height for 0, or plus 1 - ratio for 2, so an area (0,0,200,100)
            // with ratio 0.25 gives 25 or 75.
            graph.setNodeSizeXY(this.anchorNode, area.getWidth(), 1.0D);
            x = area.getX();
            if(direction == 0) {
               y = area.getY() + ratio * area.getHeight();
               if(!flag) {
                  break located;
               }
            }

            y = area.getY() + (1.0D - ratio) * area.getHeight();
            if(!flag) {
               break located;
            }
         }

         // Other directions make the anchor 1 wide and as tall as the area; with the same numbers,
         // x is 50 for direction 1 and 150 otherwise.
         graph.setNodeSizeXY(this.anchorNode, 1.0D, area.getHeight());
         y = area.getY();
         if(direction == 1) {
            x = area.getX() + ratio * area.getWidth();
            if(flag) {
               x = area.getX() + (1.0D - ratio) * area.getWidth();
            }
         } else {
            x = area.getX() + (1.0D - ratio) * area.getWidth();
         }
      }

      graph.setNodeLocationXY(this.anchorNode, x, y);
      this.position = new Point2(x, y);
      GridPlacer placer = new GridPlacer();
      placer.findPlacements(graph, this.anchorNode, area);
   }

   void redirectEdges(GraphModelBase graph) {
      boolean flag = Flags.state != 0;
      // Each call starts a new map, replacing any earlier one.
      this.originalMap = MapFactory.createMapper();
      NodeList2 inNodes = this.collectInNodes();
      if(inNodes != null) {
         NodeCursorHandle inHandle = inNodes.nodes();
         NodeCursorHandle inCursor = inHandle;

         while(inCursor.isValid()) {
            NodeHandle node = inCursor.getNode();
            // Each in-node's getHeadA edge is keyed in originalMap to that node; the source point
            // read before the change is written back, so only the source node switches to the
            // anchor.
            Edge2 edge = node.getHeadA();
            if(flag) {
               break;
            }
            this.originalMap.put(edge, node);
            Point2 sourcePoint = graph.getEdgeSourcePoint(edge);
            graph.setEdgeStartAndEnd(edge, this.anchorNode, edge.getTargetNode());
            graph.setEdgeSourcePoint(edge, sourcePoint);
            inCursor.advance();
         }
      }

      NodeList2 outNodes = this.collectOutNodes();
      if(outNodes != null) {
         NodeCursorHandle outHandle = outNodes.nodes();
         NodeCursorHandle outCursor = outHandle;

         while(outCursor.isValid()) {
            NodeHandle node = outCursor.getNode();
            // Each out-node's getHeadB edge has its target switched to the anchor, with the old
            // target point written back.
            Edge2 edge = node.getHeadB();
            this.originalMap.put(edge, node);
            Point2 targetPoint = graph.getEdgeTargetPoint(edge);
            graph.setEdgeStartAndEnd(edge, edge.getSourceNode(), this.anchorNode);
            graph.setEdgeTargetPoint(edge, targetPoint);
            outCursor.advance();
            if(flag) {
               break;
            }
         }
      }

   }

   void restoreEdges(GraphModelBase graph) {
      boolean flag = Flags.state != 0;

      try {
         // Throws IllegalStateException if redirectEdges never ran; an edge that is missing from
         // the map also ends in an IllegalStateException.
         if(this.originalMap == null || this.anchorNode == null) {
            throw new IllegalStateException("No reference node or original endpoint information for redirecting edges found");
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      // Each redirect removes the edge from the anchor node, so the first edge is taken again until none is left.
      while(true) {
         NodeHandle current = null;
         boolean checkOut;
         if(this.anchorNode.getHeadA() != null) {
            Edge2 edge = this.anchorNode.getHeadA();
            NodeHandle source = (NodeHandle)this.originalMap.get(edge);
            current = source;
            if(!flag) {
               try {
                  if(current == null) {
                     throw new IllegalStateException("Did not find original source for edge " + edge);
                  }
               } catch (IllegalArgumentException e) {
                  throw e;
               }

               graph.setEdgeStartAndEnd(edge, source, edge.getTargetNode());
               continue;
            }

            checkOut = true;
         } else {
            checkOut = false;
         }

         // Once no incoming edges remain, the anchor's getHeadB edges get their original targets
         // back one at a time, and the method returns when none is left.
         while(true) {
            if(checkOut) {
               if(current.getHeadB() != null) {
                  Edge2 edge = this.anchorNode.getHeadB();
                  NodeHandle target = (NodeHandle)this.originalMap.get(edge);

                  try {
                     if(target != null) {
                        graph.setEdgeStartAndEnd(edge, edge.getSourceNode(), target);
                        if(!flag) {
                           checkOut = false;
                           continue;
                        }
                     }
                  } catch (IllegalArgumentException e) {
                     throw e;
                  }

                  throw new IllegalStateException("Did not find original target for edge" + edge);
               }

               return;
            }

            current = this.anchorNode;
            checkOut = true;
         }
      }
   }

   void moveContents(GraphModelBase graph) {
      try {
         // Needs the position set by alignTo; without it this throws IllegalStateException.
         if(this.anchorNode == null || this.position == null) {
            throw new IllegalStateException("No reference node/location to base movement of content nodes on");
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      // Moves the group by the anchor's displacement since alignTo: a position of (50,0) with the
      // anchor now at (80,10) shifts everything by (30,10).
      this.shiftNodes(graph, graph.getNodeX(this.anchorNode) - this.position.getX(), graph.getNodeY(this.anchorNode) - this.position.getY());
   }

   private void shiftNodes(GraphModelBase graph, double dx, double dy) {
      // Includes the in- and out-nodes named by the edge records, so the nodes at the far ends of
      // those edges shift together with the group.
      NodeList2 all = new NodeList2();
      all.addAll(this.nodes);
      NodeList2 extra = this.collectInNodes();

      try {
         if(extra != null) {
            all.addAll(extra);
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      extra = this.collectOutNodes();

      try {
         if(extra != null) {
            all.addAll(extra);
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      LayoutBounds.translate(graph, all.nodes(), dx, dy);
   }
}
