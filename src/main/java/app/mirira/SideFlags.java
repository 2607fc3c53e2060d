package app.mirira;

/**
 * SideFlags is an interface with declarations of "flags" indicating
 * sides or side types.
 */
public interface SideFlags {
    // Bitmasks for the respective sides.
    byte LEFT = 1;
    byte RIGHT = 1 << 1;
    byte TOP = 1 << 2;
    byte BOTTOM = 1 << 3;
    // Bitmasks for side types.
    byte HORIZONTAL = 1 << 4;
    /**
     * ALL is 0x1F, the union of LEFT, RIGHT, TOP, BOTTOM and HORIZONTAL (1+2+4+8+16 = 31).
     */
    byte ALL = 0x1F;
    // Further bitmasks.
    byte FLAG_32 = 32;
    byte FLAG_64 = 64;
    /**
     * In a signed byte, -128 is the bit 0x80 and -32 covers bits 0x20, 0x40 and 0x80.
     */
    byte FLAG_NEG128 = -128;
    byte FLAG_NEG32 = -32;
    byte NONE = 0;
}
