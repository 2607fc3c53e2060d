package app.mirira;

import app.reflect.Edge2;

/**
 * Creates {@link PlacementSpec} instances.
 */
public interface LabelFactory {
	/**
	 * Creates a default {@link PlacementSpec} instance.
	 * @return PlacementSpec the new instance.
	 */
	public PlacementSpec createDefaultPlacement();
	
	/**
	 * Creates a {@link PlacementSpec} instance.
	 * @return PlacementSpec the new instance.
	 */
	public PlacementSpec createSimplePlacement(Edge2 toPosition, boolean allowUnchoice, int sensitivity);
	
	/**
	 * Creates a {@link PlacementSpec} instance.
	 * @return PlacementSpec the new instance.
	 */
	public PlacementSpec createPlacement(Edge2 toPosition, boolean allowUnchoice, double sourceX, double targetX, int sensitivity);
}
