/*
 * Orders obstacle entries by a weight. An entry without a previous entry is weighed by its cost;
 * any other entry is weighed by its limit.
 */
package app.mirira;

import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * Orders obstacle entries by value; on ties first entries come before the others.
 */
class ObstacleComparator implements Comparator {
  public int compare(Object op1,Object op2) {
    ObstacleEntry rop1 = (ObstacleEntry)op1;
    ObstacleEntry rop2 = (ObstacleEntry)op2;

    double wop1 = ObstacleEntry.isFirst(rop1) ? rop1.getCost() : rop1.getLimit();
    int dop1 = ObstacleEntry.isFirst(rop1) ? 0 : 1;

    double wop2 = ObstacleEntry.isFirst(rop2) ? rop2.getCost() : rop2.getLimit();
    int dop2 = ObstacleEntry.isFirst(rop2) ? 0 : 1;

    int res = DoubleCompare.compare(wop1,wop2);
    // When the weights are equal, first entries come before the others; for example, a first entry
    // with cost 5 sorts ahead of a later entry whose limit is 5.
    if( res == 0 ){
      res = DoubleCompare.compare(dop1,dop2);
    }
    return res;
  }
}
