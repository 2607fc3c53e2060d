package app.layout;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BoundedRangeSeriesTest {
    /** Equal positions count once; a series without ranges, or whose only range lay out of bounds, has none. */
    @Test
    void countsTheDistinctPositionsOfItsRanges() {
        BoundedRangeSeries series = new BoundedRangeSeries(0, 10, 0, 5, false);
        assertEquals(0, series.countSteps(null, null));
        series.addRange(null, 20, 1, 2);
        assertEquals(0, series.countSteps(null, null));
        series.addRange(null, 1, 1, 2);
        series.addRange(null, 1, 3, 4);
        series.addRange(null, 5, 1, 2);
        assertEquals(2, series.countSteps(null, null));
    }
}
