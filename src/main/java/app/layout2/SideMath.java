package app.layout2;

/**
 * Node sides as codes (1 north, 2 south, 4 east, 8 west) and as indices going clockwise from the
 * top (0 top, 1 right, 2 bottom, 3 left).
 */
class SideMath {
    /**
     * The index of a single side code; any other code gives the fallback index.
     */
    static int sideIndex(int side, int fallback) {
        switch (side) {
            case 1:
                return 0;
            case 4:
                return 1;
            case 2:
                return 2;
            case 8:
                return 3;
            default:
                return fallback;
        }
    }
}
