/*
 * Carries routing state for one edge in one graph: a changeable type beside the original one, a
 * level, a stamp, a weight, a child list and orientation and lock flags. It also holds a second
 * group of values that routing stages read through package-private getters. The second and third
 * constructors both chain to the first, so type and originalType start equal in every case.
 */
package layout.partial.router;

import app.mirira.GraphModelBase;

import java.util.List;

class EdgeLayoutContext {

	private final GraphModelBase graph;
	
	private long stamp;
	private byte level;
	private byte type;
	private byte originalType;
	private List children;
	private double weight;
	
	private boolean flagged;

	private boolean horizontal, vertical, locked;


	EdgeLayoutContext(GraphModelBase graph, byte type) {
		this.graph = graph;
		// originalType is written only here, so getOriginalType keeps the constructor value after
		// any later setType call.
		this.originalType = this.type = type;
	}
	
	EdgeLayoutContext(GraphModelBase graph, byte type, boolean flagged) {
		this(graph, type);
		this.flagged = flagged;
	}
	
	EdgeLayoutContext(GraphModelBase graph, byte type, boolean horizontal, boolean vertical, boolean locked) {
		this(graph, type);
		this.horizontal = horizontal;
		this.vertical = vertical;
		this.locked = locked;
	}
	
	public double getWeight() {
		return weight;
	}
	
	
	public void setWeight(double weight) {
		this.weight = weight;
	}
	
	
	public byte getOriginalType() {
		return originalType;
	}

	public byte getType() {
		return type;
	}
	
	public void setType(byte type) {
		this.type = type;
	}

	public List getChildren() {
		return children;
	}
	
	public void setChildren(List children) {
		this.children = children;
	}

	public long getStamp() {
		return stamp;
	}

	public void setStamp(long stamp) {
		this.stamp = stamp;
	}

	public byte getLevel() {
		return level;
	}

	public void setLevel(byte level) {
		this.level = level;
	}
	
	public boolean isFlagged() {
		return this.flagged;
	}
		
	public GraphModelBase getGraph() {
		return graph;
	}


	public boolean isHorizontal() {
		return horizontal;
	}


	public boolean isVertical() {
		return vertical;
	}


	public boolean isLocked() {
		return locked;
	}

	// what the routing stages read: the kind is the type, the first pass level 0, the ports the
	// children (port entries); distances (node: source index, grid: target index), edge spacing and
	// bend grid as the layouter sets them; scope 2 routes the marked edges
	double sourceIndex;
	double targetIndex;
	/**
	 * Every new context starts with 2 here until the field is assigned.
	 */
	byte layoutIndex = 2;
	double spacing;
	double bendOffset;

	/**
	 * Returns the current type, so it follows setType rather than the original value.
	 */
	byte getKind() {
		return type;
	}

	double getSourceIndex() {
		return sourceIndex;
	}

	double getTargetIndex() {
		return targetIndex;
	}

	byte getLayoutIndex() {
		return layoutIndex;
	}

	/**
	 * level defaults to 0, so a new context counts as a first pass until setLevel stores another
	 * value.
	 */
	boolean isFirstPass() {
		return level == 0;
	}

	/**
	 * Unlike getChildren, this never returns null: an unset list reads as the shared empty list,
	 * so callers can iterate without a check but cannot add to it.
	 */
	List getPorts() {
		return children != null ? children : java.util.Collections.EMPTY_LIST;
	}

	double getSpacing() {
		return spacing;
	}

	double getBendOffset() {
		return bendOffset;
	}
}
