/*
 * Tests GraphBase.wrap and unwrap, which convert between library objects and API wrapper types.
 * The cases are: null stays null, a wrapper unwraps to its delegee, wrappers of one delegee are
 * equal, arrays convert element by element, and a PeerWrapper wraps to its own API object.
 */
package com.intellij.openapi.graph.impl;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.geom.YPoint;
import j.N.w;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class GraphBaseTest {
  @Test
  void nullPassesBothWays() {
    assertNull(GraphBase.wrap(null, YPoint.class));
    assertNull(GraphBase.unwrap(null, w.class));
  }

  @Test
  void wrapsByLibraryClassAndUnwrapsToTheDelegee() {
    w point = new w(1, 2);
    YPoint wrapped = (YPoint)GraphBase.wrap(point, YPoint.class);
    assertEquals(2, wrapped.getY());
    assertSame(point, GraphBase.unwrap(wrapped, w.class));
    // Unwrapping to the API class YPoint still yields the `w` delegee, not the wrapper.
    assertSame(point, GraphBase.unwrap(wrapped, YPoint.class), "an API class as the target");
    // With Object as the target, the `w` point is still wrapped as YPoint, while a String passes
    // through unchanged in both directions.
    assertInstanceOf(YPoint.class, GraphBase.wrap(point, Object.class));
    assertSame("text", GraphBase.wrap("text", Object.class));
    assertSame("text", GraphBase.unwrap("text", Object.class));
  }

  @Test
  void wrappersOfOneDelegeeAreEqual() {
    w point = new w(1, 2);
    Object first = GraphBase.wrap(point, YPoint.class);
    Object second = GraphBase.wrap(point, YPoint.class);
    // Each wrap makes a new wrapper, but equals and hashCode follow the delegee, so either wrapper
    // works as a map key. A different `w` with equal coordinates gives an unequal wrapper.
    assertNotSame(first, second);
    assertEquals(first, second);
    assertEquals(first.hashCode(), second.hashCode());
    assertEquals("a", Map.of(first, "a").get(second));
    assertNotEquals(first, GraphBase.wrap(new w(1, 2), YPoint.class));
  }

  @Test
  void arraysElementByElement() {
    w point = new w(1, 2);
    // Wrapping to YPoint[] converts each element, and a null element stays null; unwrapping back
    // to w[] does the same.
    YPoint[] wrapped = (YPoint[])GraphBase.wrap(new w[]{point, null}, YPoint[].class);
    assertEquals(1, wrapped[0].getX());
    assertNull(wrapped[1]);
    w[] unwrapped = (w[])GraphBase.unwrap(wrapped, w[].class);
    assertSame(point, unwrapped[0]);
    assertNull(unwrapped[1]);
  }

  @Test
  void aPeerWrapsToItsApiObject() {
    Object api = new Object();
    // For a PeerWrapper, wrap returns the object the peer supplies instead of making a new
    // wrapper.
    PeerWrapper peer = () -> api;
    assertSame(api, GraphBase.wrap(peer, Object.class));
  }
}
