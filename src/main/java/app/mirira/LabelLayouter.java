package app.mirira;

import app.mirira.placement.DefaultPlacer;
import app.mirira.placement.Placer;
import app.geom.Label;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.PointList;

/**
 * Performs general labeling of all edges contained in a graph.
 * After the core layouter has run, all labels that are not fixed
 * are handed to a {@link Placer}; the placements it finds are
 * written back into the label slots registered with the graph.
 */
public class LabelLayouter extends AbstractLayoutStage {
	private Placer placer;

	/**
	 * Create the layout stage.
	 * 
	 */
	public LabelLayouter() {
		// By default the placer stops at the first solution it finds and favours speed over
		// quality.
		placer = new DefaultPlacer();
		placer.setStopAtFirstSolution(true);
		placer.setPreferFastSolution(true);
	}
		
	/**
	 * @param placer positioner for labels.
	 */
	public void setPlacer(Placer placer) {
		this.placer = placer;		
	}
	
	/**
	 * @return the placer responsible for placing the labels.
	 */
	public Placer getPlacer() {
		return placer;
	}
	
	public boolean canLayout(GraphModelBase graph) {
		
		return true;
	}
	

	/**
	 * The core layouter runs first so that edge paths and node boxes are final before labels are
	 * placed on them.
	 */
	public void doLayout(GraphModelBase graph) {
		Layouter staticLayouter = getCoreLayouter();
		
		try {
			//run the prior model
			if ( staticLayouter != null)
				staticLayouter.doLayout(graph);
		} catch (IllegalStateException e) {
			throw e;
		}
		
		//the following performs deferred label placement
		placeLabels(graph);
		
	}

	/**
	 * The label slots are looked up by the original edge, while features come from the view edge.
	 * Slot index i must match feature index i, and the slot array must be at least as long as the
	 * feature array.
	 */
	private void placeLabels(GraphModelBase graph) {
		LabelGraphView view = new LabelGraphView(graph);
		PointList ambiguousLabels = new PointList();
		
		DataMap labelData = graph.getData(LayoutKeys.EDGE_LABEL_LAYOUT_KEY);
		
		//PHASE 1: find out which labels are ambiguous...
		
		try {
			// Without registered label data there is nowhere to read preferences or write
			// placements back, so this fails early.
			if (labelData == null)
				throw new IllegalStateException("No LabelLayoutData registered with graph!");
		} catch (IllegalStateException e) {
			throw e;
		}
		
		for (EdgeCursor ec = view.getEdgeCursor(); ec.ok(); ec.next()) {
			Edge2 selfEdge = ec.edge();
			Edge2 originalEdge = (Edge2) view.getOriginalEdge(selfEdge);
			LineFeature[] selfLabels = view.getEdgeLabelFeatures(selfEdge);
			LabelSlot[] labelSlots = (LabelSlot[]) labelData.get(originalEdge);
			EdgePath path = view.getEdgePath(selfEdge);
			NodeSize sourceBox = view.getNodeBox(selfEdge.source());
			NodeSize targetBox = view.getNodeBox(selfEdge.target());
			
			for (int i = 0; i < selfLabels.length; i++) {
				LabelSlot sl = labelSlots[i];
				//only add ambiguous labels to the layout algorithm!
				if (!sl.getPreferences().isFixed()) {
					ModelLabel ml = (ModelLabel) selfLabels[i];
					ml.setBinding(new LabelBinding(sl, selfEdge));
					//initial placement from the model's default parameters
					Object param = ml.getLabelModel().createDefaultParameters();
					Label scanned = ml.getLabelModel().createLabelPlacement(
							sl.getLabel().getSize(),
							path,
							sourceBox,
							targetBox,
							param
					);
					ml.setModelParameter(param);
					ml.setPlacement(scanned);					
					ml.setPreferences(sl.getPreferences());
					ambiguousLabels.add(ml);
				}
			}						
		}
		
		//PHASE 2: check if we have to place any ambiguous labels
		boolean canBreak = ambiguousLabels.isEmpty();
		// Returns early so the placer is not set up or run when every label is fixed.
		if (canBreak) {
			return;
		}
		
		//PHASE 3: use the placer to find a solution
		placer.setCostFunction(new SegmentCostFunction());
		// The empty list means no other features are passed to the placer as obstacles.
		placer.place(view, new PointList(), ambiguousLabels);		
		
		//PHASE 4: write the found labels back
		
		for (EdgeCursor ec = view.getEdgeCursor(); ec.ok(); ec.next()) {
			Edge2 selfEdge = ec.edge();
			Edge2 originalEdge = (Edge2) view.getOriginalEdge(selfEdge);
			LineFeature[] selfLabels = view.getEdgeLabelFeatures(selfEdge);
			LabelSlot[] labelSlots = (LabelSlot[]) labelData.get(originalEdge);
						
			for (int i = 0; i < selfLabels.length; i++) {
				LabelSlot sl = labelSlots[i];
				if (!sl.getPreferences().isFixed()) {
					LineFeature ml = selfLabels[i];
					//write the chosen placement back into the slot
					Label writeback = ml.getLabelModel().createLabelPlacement(
							sl.getLabel().getSize(),
							view.getEdgePath(selfEdge),
							view.getNodeBox(selfEdge.source()),
							view.getNodeBox(selfEdge.target()),
							ml.getModelParameter()
					);
					sl.setPlacement(writeback);
					sl.setModelParameter(ml.getModelParameter());
				}
			}						
		}
				
	}
}
