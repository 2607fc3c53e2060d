/*
 * Resolves an edge's saved port entry. An edge without a source link reads its own entry. An edge
 * equal to its target link reads its source link's entry. Anything else yields null.
 */
package layout.grouping;

import app.reflect.Edge2;
import app.util.ValueMap;

class SecondaryLookup extends ValueMap
{
	SecondaryLookup(EdgeRouter router)
	{
		this.router = router;
	}
	
	public Object get(Object object)
	{
		if (object instanceof Edge2) {
			Edge2 edge = (Edge2)object;
			Edge2 srcLink = (Edge2)router.getSourceLinks().get(edge);
			Edge2 tgtLink = (Edge2)router.getTargetLinks().get(edge);
			if (srcLink == null)
				return router.getSavedPortMap().get(edge);
			else if (edge == tgtLink)
				return router.getSavedPortMap().get(srcLink);
		}
		return null;
	}
	
	private final EdgeRouter router;
}
