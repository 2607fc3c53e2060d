/*
 * Mutable pair of a numeric offset and a kind byte; the constants name kind 0 as fixed and kind 1
 * as ratio. Nothing here checks the kind or interprets the value.
 */
package layout.partial.router;

class PortOffset
{
    public static final byte TYPE_FIXED = 0;
    public static final byte TYPE_RATIO = 1;
    private double value;
    private byte kind;

    PortOffset(double d, byte b)
    {
        this.kind = b;
        this.value = d;
    }

    public byte getKind()
    {
        return this.kind;
    }

    public void setKind(byte kind)
    {
        this.kind = kind;
    }

    public double getValue()
    {
        return this.value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }
}
