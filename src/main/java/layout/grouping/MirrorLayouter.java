/*
 * Runs the core layout with every layer's and lane's minimum size and offset pinned to their
 * computed values, then puts the original minimums back. Both passes walk layers first and then
 * lanes. The values are kept in two maps keyed by the layer and lane objects themselves.
 */
package layout.grouping;

import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.layout.grid.LaneInfo;
import app.layout.grid.LayerGrid;
import app.layout.grid.LayerInfo;
import app.reflect.TypeSizeMap;
import app.util.MapFactory;

import java.util.Iterator;

class MirrorLayouter extends AbstractLayoutStage
{
	MirrorLayouter(Layouter layouter)
	{
		super(layouter);
	}
	
	public boolean canLayout(GraphModelBase graph)
	{
		// Accepts any graph.
		return true;
	}
	
	public void doLayout(GraphModelBase graph)
	{
		// 그래프의 레이어 정보를 얻습니다.
		LayerGrid info = LayerGrid.getGrid(graph);
		Iterator iterator;
		TypeSizeMap size = null;
		TypeSizeMap span = null;
		// Without a layer grid the core runs directly and nothing is saved or restored.
		if (info != null) {
			// 이전 값을 위한 맵을 만듭니다.
			size = MapFactory.createMapper();
			span = MapFactory.createMapper();
			
			// 기존 값을 저장하고 계산된 값으로 고정합니다.
			iterator = info.getLayers().iterator();
			while (iterator.hasNext()) {
				LayerInfo layer = (LayerInfo)iterator.next();
				size.setDouble(layer, layer.getMinimumSize());
				span.setDouble(layer, layer.getMinimumOffset());
				layer.setMinimumSize(layer.getComputedSize());
				layer.setMinimumOffset(layer.getComputedOffset());
			}
			iterator = info.getLanes().iterator();
			while (iterator.hasNext()) {
				LaneInfo dummy = (LaneInfo)iterator.next();
				size.setDouble(dummy, dummy.getMinimumSize());
				span.setDouble(dummy, dummy.getMinimumOffset());
				dummy.setMinimumSize(dummy.getComputedSize());
				dummy.setMinimumOffset(dummy.getComputedOffset());
			}
		}
		
		// 레이아웃 작업
		doLayoutCore(graph);
		
		// 레이아웃 정보를 되돌립니다.
		if (info != null) {
			// Restoring reads back the values saved above for the same objects, undoing the
			// pinning once the core has run.
			iterator = info.getLayers().iterator();
			while (iterator.hasNext()) {
				LayerInfo layer = (LayerInfo)iterator.next();
				layer.setMinimumSize(size.getDouble(layer));
				layer.setMinimumOffset(span.getDouble(layer));
			}
			iterator = info.getLanes().iterator();
			while (iterator.hasNext()) {
				LaneInfo dummy = (LaneInfo)iterator.next();
				dummy.setMinimumSize(size.getDouble(dummy));
				dummy.setMinimumOffset(span.getDouble(dummy));
			}
		}
	}
}
