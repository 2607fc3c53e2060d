/*
 * Dispatches lookups by key type: Face keys go to edgeMap and NodeHandle keys to nodeMap. Any
 * other key, null included, throws an IllegalStateException naming the object, and exceptions from
 * either map are rethrown unchanged.
 */
package orthogonal.flow;

import app.layout.planar.Face;
import app.reflect.NodeMap;
import app.reflect.BooleanPropertyMap;
import app.reflect.NodeHandle;

/**
 * Looks up faces in a face map and nodes in a node map.
 */
class EdgeCostMapping extends app.util.ValueMap{
	
	

	NodeMap  edgeMap;
	BooleanPropertyMap nodeMap;
	EdgeCostMapping(NodeMap edgeMap, BooleanPropertyMap nodeMap){
		this.edgeMap = edgeMap;
		this.nodeMap = nodeMap;
	}
	
	public Object get(Object o){
	try {
		if (o instanceof Face)	{
			return edgeMap.get(o);
		}
	} catch (IllegalStateException e1) {
		throw e1;
	}
		
	try {
		if (o instanceof NodeHandle)	{
			return nodeMap.get(o);
		}
	} catch (IllegalStateException e) {
		throw e;
	}
	// Reached when the key is neither a Face nor a NodeHandle; with null the message reads
	// "Illegal Type null".
	throw new IllegalStateException("Illegal Type " + o);		
	}
}
