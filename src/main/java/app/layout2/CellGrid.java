/*
 * Keeps twelve port placements around a rectangle, three per side, and answers per-side questions
 * about them. A side's three entries sit at consecutive indices starting at side * 3. The first
 * two start at the side's first corner, going clockwise, and the third, built with the true flag,
 * sits at the corner that closes the side. Every method that takes a side wraps it into 0..3
 * before indexing. updateBounds moves all origins to a new rectangle without rebuilding the
 * placements.
 */
package app.layout2;

import app.mirira.NodeSize;
import app.reflect.PointList;

public class CellGrid {
   // three placements per side; side 0 is the top edge, the others follow clockwise
   public PortPlacement[] cells = new PortPlacement[12];
   public PointList pointTable = new PointList();
   /**
    * Set only by the constructor; updateBounds leaves both unchanged, so getSpan keeps reporting
    * the size given at construction.
    */
   private double height;
   private double width;

   public CellGrid(NodeSize size) {
      this(size.getX(), size.getY(), size.getWidth(), size.getHeight());
   }

   public CellGrid(double x, double y, double width, double height) {
      this.cells[0] = new PortPlacement(x, y, 0, false);
      this.cells[1] = new PortPlacement(x, y, 0, false);
      // A 100x50 box at (0,0) puts cells 0 and 1 at (0,0) and cell 2 at (100,0); cells 3 and 4
      // then start at (100,0) and cell 5 sits at (100,50).
      this.cells[2] = new PortPlacement(x + width, y, 0, true);
      this.cells[3] = new PortPlacement(x + width, y, 1, false);
      this.cells[4] = new PortPlacement(x + width, y, 1, false);
      this.cells[5] = new PortPlacement(x + width, y + height, 1, true);
      this.cells[6] = new PortPlacement(x + width, y + height, 2, false);
      this.cells[7] = new PortPlacement(x + width, y + height, 2, false);
      this.cells[8] = new PortPlacement(x, y + height, 2, true);
      this.cells[9] = new PortPlacement(x, y + height, 3, false);
      this.cells[10] = new PortPlacement(x, y + height, 3, false);
      this.cells[11] = new PortPlacement(x, y, 3, true);
      this.width = width;
      this.height = height;
   }

   public void update() {
      // With Flags.state at 0, the loop calls resetBase on all twelve cells, from index 11 down to
      // 0.
      boolean flag = Flags.state != 0;
      int index = 11;

      do {
         if(index < 0) {
            return;
         }

         this.cells[index].resetBase();
         --index;
      } while(!flag);

   }

   public void updateBounds(NodeSize size) {
      double left = size.getX();
      double top = size.getY();
      double right = left + size.getWidth();
      double bottom = top + size.getHeight();
      this.cells[0].originX = left;
      this.cells[0].originY = top;
      this.cells[1].originX = left;
      this.cells[1].originY = top;
      this.cells[2].originX = right;
      this.cells[2].originY = top;
      this.cells[3].originX = right;
      this.cells[3].originY = top;
      this.cells[4].originX = right;
      this.cells[4].originY = top;
      this.cells[5].originX = right;
      this.cells[5].originY = bottom;
      this.cells[6].originX = right;
      this.cells[6].originY = bottom;
      this.cells[7].originX = right;
      this.cells[7].originY = bottom;
      this.cells[8].originX = left;
      this.cells[8].originY = bottom;
      this.cells[9].originX = left;
      this.cells[9].originY = bottom;
      this.cells[10].originX = left;
      this.cells[10].originY = bottom;
      this.cells[11].originX = left;
      this.cells[11].originY = top;
   }

   public PortPlacement getCornerA(int side) {
      // (side + 4) & 3 wraps any int into 0..3, so side -1 gives 3 and side 5 gives 1; for -1 this
      // returns cells[9].
      return this.cells[(side + 4 & 3) * 3];
   }

   public PortPlacement getCornerB(int side) {
      // The third entry of the side, the one created with the true flag at the closing corner.
      return this.cells[2 + (side + 4 & 3) * 3];
   }

   public PortPlacement getCornerC(int side) {
      return this.cells[1 + (side + 4 & 3) * 3];
   }

   public double getSpan(int side) {
      // Odd sides 1 and 3 are measured by height, and sides 0 and 2 by width.
      return (side + 4 & 3 & 1) == 1?this.height:this.width;
   }

   public double getMaxX(int side) {
      int index = (side + 4 & 3) * 3;
      return Math.max(this.cells[index++].upperBound, Math.max(this.cells[index++].upperBound, this.cells[index++].upperBound));
   }

   public double getMaxY(int side) {
      int index = (side + 4 & 3) * 3;
      return Math.max(this.cells[index++].getExtent(), Math.max(this.cells[index++].getExtent(), this.cells[index++].getExtent()));
   }

   public double getMaxWeight(int side) {
      int index = (side + 4 & 3) * 3;
      return Math.max(this.cells[index++].spacing, Math.max(this.cells[index++].spacing, this.cells[index++].spacing));
   }

   public double balanceCells(int side) {
      int index = (side + 4 & 3) * 3;
      // Pads the largest upper bound with the largest gap and gives that value to all three cells:
      // bounds 2, 5, 3 with gaps 1, 4, 0 yield 9 for each.
      double maxGap = Math.max(this.cells[index].gap, Math.max(this.cells[index + 1].gap, this.cells[index + 2].gap));
      double extent = Math.max(this.cells[index].upperBound + maxGap, Math.max(this.cells[index + 1].upperBound + maxGap, this.cells[index + 2].upperBound + maxGap));
      this.cells[index++].setUpperBound(extent);
      this.cells[index++].setUpperBound(extent);
      this.cells[index++].setUpperBound(extent);
      return extent;
   }

   public int countCellNodes(int side) {
      int index = (side + 4 & 3) * 3;
      return this.cells[index++].items.size() + this.cells[index++].items.size() + this.cells[index++].items.size();
   }
}
