/*
 * Runs a core layouter while the graph's group, node-ID and parent-ID data maps are detached, then
 * reattaches them and runs a GroupNodeLayouter on the group nodes gathered beforehand.
 * saveMappings must read the group map before loadMappings removes it. clearMappings must reattach
 * the maps before applyMappings commits the gathered nodes and runs the group layout. doLayout
 * performs all four steps in order. restoreState and finishLayout split them into two halves that
 * must be called as a pair.
 */
package layout.grouping;

import app.geom.Point2;
import app.mirira.AbstractLayoutStage;
import app.layout.GraphLayoutUtils;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.util.PathCollector;

import java.util.HashSet;

public class DelegatingLayouter extends AbstractLayoutStage
{
	/**
	 * By default even groups without members are gathered; setDelegateFlag(false) keeps only
	 * groups that are some node's parent.
	 */
	public DelegatingLayouter()
	{
		this.delegate = new GroupNodeLayouter();
		this.delegate.setIncludeEmptyGroups(true);
	}
	
	public DelegatingLayouter(Layouter layouter)
	{
		this();
		setCoreLayouter(layouter);
	}
	
	public boolean getSelectedOnly()
	{
		return selectedOnly;
	}
	
	public void setSelectedOnly(boolean value)
	{
		this.selectedOnly = value;
	}
	
	public boolean isDelegating()
	{
		return this.delegate.isIncludeEmptyGroups();
	}
	
	public void setDelegateFlag(boolean value)
	{
		this.delegate.setIncludeEmptyGroups(value);
	}
	
	/**
	 * Leaves the grouping maps detached until finishLayout reattaches them.
	 */
	public void restoreState(GraphModelBase graph)
	{
		saveMappings(graph);
		loadMappings(graph);
	}
	
	public void finishLayout(GraphModelBase graph)
	{
		clearMappings(graph);
		applyMappings();
	}
	
	void saveMappings(GraphHandle graph)
	{
		// 그래프가 그룹 정보를 포함하고 있지 않으면 끝냅니다.
		DataMap groups = graph.getDataMap(GroupingKeys.groupKey);
		// Without a group map no group node is gathered and pending is not reassigned.
		if (groups == null) return;
		// When true every group node is gathered. When false a group is kept only if its node ID
		// occurs as some node's parent ID. For example, group G with ID g1 is kept when node A has
		// parent g1, while an empty group H with ID h1 is skipped.
		boolean onlyGrouped = isDelegating();
		
		// 내부에 노드가 없는 그룹을 제외하려면 모든 노드의 부모 ID를 기억합니다.
		DataMap groupIdMap;
		DataMap parentIdMap;
		HashSet parentIds = new HashSet();
		if (!onlyGrouped) {
			parentIdMap = graph.getDataMap(GroupingKeys.parentNodeIdKey);
			NodeCursorHandle cursor = graph.nodes();
			while (cursor.ok()) {
				parentIds.add(parentIdMap.get(cursor.node()));
				cursor.next();
			}
		}
		pending = new PathCollector(graph);
		groupIdMap = graph.getDataMap(GroupingKeys.nodeIdKey);
		NodeCursorHandle cursor = graph.nodes();
		while (cursor.ok()) {
			NodeHandle s = cursor.node();
			if (groups.getBool(s)) {
				if (onlyGrouped || parentIds.contains(groupIdMap.get(s)))
					pending.add(s);
			}
			cursor.next();
		}
	}
	
	void applyMappings()
	{
		if (pending != null) {
			// 선택된 노드 세트를 저장합니다.
			HashSet selectedNodes = new HashSet();
			// Selected nodes are copied out before commit and before pending is cleared, so the
			// edge pass below can still test membership.
			if (selectedOnly) {
				NodeCursorHandle cursor = pending.nodes();
				while (cursor.ok()) {
					selectedNodes.add(cursor.node());
					cursor.next();
				}
			}
			pending.commit();
			
			// 레이아웃 그래프를 검색합니다.
			GraphModelBase graph = (GraphModelBase)pending.getGraph();
			
			// 블럭 그래프에 대한 레이아웃을 계산합니다.
			delegate.doLayout(graph);
			pending = null;
			
			// 선택된 노드에 연결된 에지의 경로를 초기화합니다.
			if (selectedOnly) {
				EdgeCursor cursor = graph.edges();
				while (cursor.ok()) {
					Edge2 e = cursor.edge();
					boolean selSrc = selectedNodes.contains(e.source());
					boolean selTgt = selectedNodes.contains(e.target());
					// An edge touching a gathered group gets its path reset, and only the touching
					// end is set to Point2.ORIGIN.
					if (selSrc || selTgt) {
						GraphLayoutUtils.resetPath(graph, e, false);
						if (selSrc)
							graph.setEdgeStart(e, Point2.ORIGIN);
						if (selTgt)
							graph.setEdgeEnd(e, Point2.ORIGIN);
					}
					cursor.next();
				}
			}
		}
	}

	public void setBoundsProvider(BoundsProvider bp)
	{
		this.delegate.setBoundsProvider(bp);
	}
	
	public BoundsProvider getBoundsProvider()
	{
		return this.delegate.getBoundsProvider();
	}
	
	public boolean canLayout(GraphModelBase graph)
	{
		boolean result = true;
		// The core is asked with the group nodes and maps hidden; both are put back without laying
		// out the groups, so answering leaves the graph as it was.
		if (getCoreLayouter() != null) {
			saveMappings(graph);
			loadMappings(graph);
			result = getCoreLayouter().canLayout(graph);
			clearMappings(graph);
			if (pending != null) pending.commit();
			// Clearing pending here makes a following applyMappings do nothing for this query.
			pending = null;
		}
		return result;
	}
	
	public void doLayout(GraphModelBase graph)
	{
		// Without a core layouter the graph and its maps are left untouched.
		if (getCoreLayouter() == null) return;
		saveMappings(graph);
		loadMappings(graph);
		getCoreLayouter().doLayout(graph);
		clearMappings(graph);
		applyMappings();
	}
	
	void loadMappings(GraphHandle graph)
	{
		// The three fields hold the group, node-ID and parent-ID maps. Only maps actually present
		// are removed, so clearMappings re-adds exactly those.
		savedSourceMap = graph.getDataMap(GroupingKeys.groupKey);
		savedTargetMap = graph.getDataMap(GroupingKeys.nodeIdKey);
		savedLabelMap  = graph.getDataMap(GroupingKeys.parentNodeIdKey);
		if (savedSourceMap != null)
			graph.removeDataMap(GroupingKeys.groupKey);
		if (savedTargetMap != null)
			graph.removeDataMap(GroupingKeys.nodeIdKey);
		if (savedLabelMap != null)
			graph.removeDataMap(GroupingKeys.parentNodeIdKey);
	}
	
	void clearMappings(GraphHandle graph)
	{
		if (savedSourceMap != null)
			graph.addDataMap(GroupingKeys.groupKey, savedSourceMap);
		if (savedTargetMap != null)
			graph.addDataMap(GroupingKeys.nodeIdKey, savedTargetMap);
		if (savedLabelMap != null)
			graph.addDataMap(GroupingKeys.parentNodeIdKey, savedLabelMap);
		// Nulling the fields makes a repeated call add nothing back.
		savedSourceMap = null;
		savedTargetMap = null;
		savedLabelMap  = null;
	}
	
	/**
	 * pending holds the group nodes gathered by saveMappings and is null once applyMappings or
	 * canLayout has finished with it.
	 */
	private GroupNodeLayouter delegate;
	private PathCollector pending;
	private boolean selectedOnly;
	
	private DataMap savedSourceMap;
	private DataMap savedTargetMap;
	private DataMap savedLabelMap;
}
