/*
 * Presents a boolean value per edge to OrthogonalCompactor's BendCompactor pass. An edge is true
 * when its bend string is non-empty or when the face on either side of it is flagged in the face
 * map.
 */
package orthogonal.flow;

import app.mirira.chain.ChainLinker;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.Mapper;

class BendFlagMapping extends app.util.ValueMap {

	private final ChainLinker ports;
	private final Mapper bends;
	private final DataMap nodeFaces;
	private final OrthogonalCompactor outer;

	BendFlagMapping(OrthogonalCompactor outer, Mapper bends,
		DataMap nodeFaces, ChainLinker ports) {
		this.outer = outer;
		this.bends = bends;
		this.nodeFaces = nodeFaces;
		this.ports = ports;
	}

	public boolean getBool(Object edge) {
		Edge2 e = (Edge2)edge;
		// Requires a String bend entry for each queried edge; the reverse edge gives the face on
		// the other side.
		return (((String)bends.get(e)).length() > 0) || nodeFaces.getBool(ports.faceOf(e)) || nodeFaces.getBool(ports.faceOf(ports.reverse(e)));
	}
}
