/*
 * Exposes a BorderLine by forwarding every call to a held z instance. Values, offsets and min/max
 * merges go straight through. Segment queries and navigation move between the public Segment type
 * and the delegee's u type through GraphBase.wrap and GraphBase.unwrap. A caller can start at
 * firstSegment or lastSegment and step with next and prev, either on this line or on a
 * SegmentImpl. Any Segment or BorderLine passed back in must unwrap to a u or z, or the cast
 * throws ClassCastException.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.base.ListCell;
import com.intellij.openapi.graph.geom.BorderLine;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.u;
import j.N.z;
import j.t.S;

public class BorderLineImpl extends GraphBase implements BorderLine
{
  /**
   * The same reference is given to GraphBase in the constructor, so both views act on one z.
   */
  private final z _delegee;

  public BorderLineImpl(final z delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * The delegee's result is wrapped as a BorderLine, so the copy is returned through the public
   * interface rather than as a raw z.
   */
  public BorderLine createCopy(boolean a, boolean y)
  {
    return (BorderLine) GraphBase.wrap(_delegee.j(a,y),BorderLine.class);
  }

  /**
   * setMinValue, setMaxValue and setValue each pass their three doubles to different delegee
   * methods unchanged, in the same order.
   */
  public void setMinValue(double x, double y, double pos)
  {
    _delegee.N(x,y,pos);
  }

  public void setMaxValue(double x, double y, double pos)
  {
    _delegee.j(x,y,pos);
  }

  /**
   * Takes the values of another BorderLine; bl is unwrapped to z first.
   */
  public void adoptValues(BorderLine bl)
  {
    _delegee.j((z) GraphBase.unwrap(bl, z.class));
  }

  public void setValue(double x, double y, double pos)
  {
    _delegee.t(x,y,pos);
  }

  public void setSloped(double minValue, double maxValue, double minPos, double maxPos)
  {
    _delegee.j_4(minValue,maxValue,minPos,maxPos);
  }

  public void addValueOffset(double offset)
  {
    _delegee.N(offset);
  }

  public void addOffset(double offset)
  {
    _delegee.j(offset);
  }

  public double getMin()
  {
    return _delegee.j();
  }

  public double getMax()
  {
    return _delegee.q();
  }

  public double getMinValue()
  {
    return _delegee.N();
  }

  public double getMaxValue()
  {
    return _delegee.t();
  }

  /**
   * Three overloads route to three different delegee methods. This one takes a bare position, the
   * next unwraps a ListCell to S, and the third unwraps a Segment to u.
   */
  public double getValueAt(double pos)
  {
    return _delegee.j_5(pos);
  }

  public double getValueAt(ListCell least, double pos)
  {
    return _delegee.j((S) GraphBase.unwrap(least, S.class),pos);
  }

  public double getValueAt(Segment least, double pos)
  {
    return _delegee.j((u) GraphBase.unwrap(least, u.class),pos);
  }

  /**
   * createMax and createMin return a wrapped BorderLine. mergeWithMax and mergeWithMin return
   * nothing and act on the held z.
   */
  public BorderLine createMax(BorderLine bl)
  {
    return (BorderLine) GraphBase.wrap(_delegee.j_6((z) GraphBase.unwrap(bl, z.class)),BorderLine.class);
  }

  public BorderLine createMin(BorderLine bl)
  {
    return (BorderLine) GraphBase.wrap(_delegee.N((z) GraphBase.unwrap(bl, z.class)),BorderLine.class);
  }

  public void mergeWithMax(BorderLine bl)
  {
    _delegee.N_4((z) GraphBase.unwrap(bl, z.class));
  }

  public void mergeWithMin(BorderLine bl)
  {
    _delegee.t((z) GraphBase.unwrap(bl, z.class));
  }

  public double getValue(Segment segment)
  {
    return _delegee.j((u) GraphBase.unwrap(segment, u.class));
  }

  public double getMin(Segment segment)
  {
    return _delegee.q((u) GraphBase.unwrap(segment, u.class));
  }

  public double getSlope(Segment segment)
  {
    return _delegee.t((u) GraphBase.unwrap(segment, u.class));
  }

  /**
   * The u found by the delegee for pos is wrapped as a Segment, so it can be passed to getValue,
   * getMin, getMax, getSlope, prev or next on this line.
   */
  public Segment getSegmentAt(double pos)
  {
    return (Segment) GraphBase.wrap(_delegee.j_8(pos),Segment.class);
  }

  public double getMax(Segment segment)
  {
    return _delegee.N((u) GraphBase.unwrap(segment, u.class));
  }

  public Segment firstSegment()
  {
    return (Segment) GraphBase.wrap(_delegee.j_9(),Segment.class);
  }

  public Segment lastSegment()
  {
    return (Segment) GraphBase.wrap(_delegee.N_5(),Segment.class);
  }

  public Segment prev(Segment segment)
  {
    return (Segment) GraphBase.wrap(_delegee.j_10((u) GraphBase.unwrap(segment, u.class)),Segment.class);
  }

  public Segment next(Segment segment)
  {
    return (Segment) GraphBase.wrap(_delegee.N_6((u) GraphBase.unwrap(segment, u.class)),Segment.class);
  }

  /**
   * Both area-based queries pass area and epsilon through unchanged.
   */
  public double getMaxValue(double area, double epsilon)
  {
    return _delegee.N(area,epsilon);
  }

  public double getMinValue(double area, double epsilon)
  {
    return _delegee.j_11(area,epsilon);
  }

  public double getDistanceTo(BorderLine bl)
  {
    return _delegee.j_12((z) GraphBase.unwrap(bl, z.class));
  }

  public String toString()
  {
    return _delegee.toString();
  }

  public void grow(double minOffset, double maxOffset, boolean adjustGeometrie)
  {
    _delegee.j(minOffset,maxOffset,adjustGeometrie);
  }

  /**
   * Wraps one u of a border line so callers can read its value at a position and its end, and step
   * to neighbouring segments without going back to the owning BorderLine.
   */
  public static class SegmentImpl extends GraphBase implements Segment
  {
    private final u _delegee;

    public SegmentImpl(final u delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    public double getValueAt(double pos)
    {
      return _delegee.j(pos);
    }

    public double getEnd()
    {
      return _delegee.j();
    }

    /**
     * prev and next wrap the neighbouring u as a Segment, so navigation stays in the public type.
     */
    public Segment prev()
    {
      return (Segment) GraphBase.wrap(_delegee.N(),Segment.class);
    }

    public Segment next()
    {
      return (Segment) GraphBase.wrap(_delegee.j_4(),Segment.class);
    }

    public String toString()
    {
      return _delegee.toString();
    }
  }
}
