/*
 * Static helpers for the per-edge port collections kept under the source or target ports key.
 */
package layout.grouping;

import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.mirira.Port;
import app.mirira.PortInfo;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.GraphHandle;

import java.util.ArrayList;
import java.util.Collection;

final class LabelUtils
{
	private LabelUtils()
	{
	}
	
	public static Collection getLabels(GraphHandle graph, Edge2 edge, boolean sourceLabel)
	{
		DataMap map = graph.getDataMap(
			sourceLabel ? Port.SOURCE_PORTS_KEY : Port.TARGET_PORTS_KEY
		);
		// Returns null when the graph has no map for that end.
		return map != null ? (Collection)map.get(edge) : null;
	}
	
	static Collection copyValues(Edge2 edge, DataMap sourceMap)
	{
		if (sourceMap != null) {
			// The returned list is a fresh copy, so callers can change it without altering the
			// map.
			Collection c = (Collection)sourceMap.get(edge);
			if (c != null)
				return new ArrayList(c);
		}
		return null;
	}
	
	static Collection addLabel(GraphModelBase graph, Edge2 edge, PortInfo label, Collection collection, boolean sourceLabel)
	{
		// A null label returns the collection unchanged, which may itself be null.
		if (label != null) {
			Port newLabel = Port.of(label);
			// 고정된 경우 에지의 끝점 위치로 다시 만듭니다.
			if ((label.isStrong())) {
				Point2 p = sourceLabel ? graph.getEdgeSourcePoint(edge) : graph.getEdgeTargetPoint(edge);
				newLabel = Port.create(p.x, p.y, newLabel.getSide());
			}
			if (collection == null)
				collection = new ArrayList(1);
			collection.add(newLabel);
		}
		return collection;
	}
}
