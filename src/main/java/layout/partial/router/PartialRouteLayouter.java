/*
 * Layouter that starts with type 2 but runs with type 0 for a graph that has no data map under its
 * key, then restores the previous type.
 */
package layout.partial.router;

import app.mirira.GraphModelBase;
import app.layout.BasicLayouter;

public class PartialRouteLayouter extends BasicLayouter {

	public PartialRouteLayouter() {
		setType((byte) 2);
	}
	

	public void doLayout(GraphModelBase graph) {
		byte oldType = getType();
		if (graph.getDataMap(getKey()) == null && getType() == 2) {
			setType((byte) 0);
		}
		super.doLayout(graph);
		setType(oldType);
	}
}
