package app.layout;

/**
 * This class supplies fixed default values for the abstract
 * methods of 'AxisBase'.
 */
class AxisDefaults extends AxisBase {
	/**
	 * Fixed defaults. Only strokeWidth and labelOffset can change, through the static setters.
	 */
	private double maxValue = 10000.0;
	private double tickSpacing = 10.0;
	private double gridSpacing = 10.0;
	private double labelOffset = 3.0;
	private double marginStart = 5.0;
	private double marginEnd = 10.0;
	private double barWidth = 10.0;
	private double strokeWidth = 1.0;
	private double maxRange = 13.0;
	private double sampleLimit = 3000.0;
	private double cornerRadius = 13.0;
	private double maxLabelWidth = 20.0;
	private double barGap = 3.0;
	private double lineWeight = 4.5;

	/**
	 * The orientation goes to AxisBase, but isVertical here ignores it.
	 */
	public AxisDefaults(boolean orientation) {
		super(orientation);
	}
	/** always false */
	public boolean isVertical() {
		return (false);
	}
	/** 
	 * The maximum value
	 */
	protected double getMaxValue() {
		return(maxValue);
	}
	/**
	 * The maximum range
	 */
	protected double getMaxRange() {
		return(maxRange);
	}
	/** 
	 * The tick spacing
	 */
	protected double getTickSpacing() {
		return(tickSpacing);
	}
	/** 
	 * The sample limit
	 */
	protected double getSampleLimit() {
		return(sampleLimit);
	}
	/** 
	 * The gap between the grid lines
	 */
	protected double getGridSpacing() {
		return(gridSpacing);
	}
	/** 
	 * The label offset
	 */
	protected double getLabelOffset() {
		return(labelOffset);
	}
	/** 
	 * The maximum label width
	 */
	protected double getMaxLabelWidth() {
		return(maxLabelWidth);
	}
	/** 
	 * The margin at the start
	 */
	protected double getMarginStart() {
		return(marginStart);
	}
	/** 
	 * The margin at the end
	 */
	protected double getMarginEnd() {
		return(marginEnd);
	}	
	/** 
	 * The corner radius
	 */
	protected double getCornerRadius() {
		return(cornerRadius);
	}	
	/** 
	 * The gap between two bars
	 */
	protected double getBarGap() {
		return(barGap);
	}	
	/** 
	 * The bar width
	 */
	protected double getBarWidth() {
		return(barWidth);
	}	
	/** 
	 * The default stroke width is the stroke width
	 */
	protected double getDefaultStrokeWidth() {
		// Follows the current strokeWidth, so setStrokeWidth also changes this value.
		return(getStrokeWidth());
	}	
	/** 
	 * The line weight
	 */
	protected double getLineWeight() {
		return(lineWeight);
	}	
	/**
	 * The stroke width
	 */
	protected double getStrokeWidth() {
		return(strokeWidth);
	}	
	/**
	 * Returns the value it stores, so the call can be used inside an expression.
	 */
	static double setStrokeWidth(AxisDefaults defaults, double value) {
		defaults.strokeWidth = value;
		return (value);
	}
	static double setLabelOffset(AxisDefaults defaults, double value) {
		defaults.labelOffset = value;
		return (value);
	}
	/** 
	 * Return a flag to indicate whether a logarithmic
	 * layout should be used
	 */
	protected boolean isLogarithmic() {
		// Always linear.
		return (false);
	}	
}
