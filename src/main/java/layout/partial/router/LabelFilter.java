/*
 * Boolean map view that is true exactly for objects in the given set, checking the set on each
 * call.
 */
package layout.partial.router;

import app.util.ValueMap;

import java.util.Set;

class LabelFilter extends ValueMap
{
    private final Set labels;

    LabelFilter(Set labels)
    {
        this.labels = labels;
    }

    public boolean getBool(Object edgeObject)
    {
        return this.labels.contains(edgeObject);
    }
}
