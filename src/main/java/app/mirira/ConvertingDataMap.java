/*
 * Map view whose get wraps the source DataMap's value with DataValue.valueOf and returns it
 * transformed by the owning stage, passing a null wrap through unchanged.
 */
package app.mirira;

import app.geom.DataValue;
import app.reflect.DataMap;
import app.util.ValueMap;

class ConvertingDataMap extends ValueMap {
    DataMap source;
    private final DefaultOrientationStage owner;

    ConvertingDataMap(DefaultOrientationStage owner, DataMap srcMap) {
        this.owner = owner;
        this.source = srcMap;
    }

    public Object get(Object key) {
        DataValue v = DataValue.valueOf(source.get(key));
        return v != null ? owner.transform(v) : v;
    }
}
