package layout.organic;

import app.reflect.BooleanPropertyMap;
import app.util.ValueMap;

/**
 * Accepts the keys that have a value in the split node map.
 */
class SplitNodeFilter extends ValueMap {

	private final BooleanPropertyMap splitNodes;
	private final EdgeSplitStage outer;

	SplitNodeFilter(EdgeSplitStage owner,BooleanPropertyMap splitNodes) {
		outer=owner;
		this.splitNodes=splitNodes;
	}
	
	public boolean getBool(Object edge) {
			// Any stored value counts, including false; only a missing entry rejects the key.
			return splitNodes.get(edge)!=null;
	}

}
