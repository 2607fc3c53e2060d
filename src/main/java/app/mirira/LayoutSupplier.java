package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.reflect.Placement;

/**
 * Interface for creating Label instances and related label layout data.
 */
public interface LayoutSupplier {
    /**
     * Returns the key of this instance.
     */
    Object getKey();


    /**
     * Creates a Label for the given size, owner and owner key.
     */
    Label createLabel(Dimension2 labelFaceGenerationInfo,
                      NodeSize owner, Object ownerKey);


    /**
     * Creates a placement for the specified label spec and owner.
     */    
    Placement createPlacement( LabelSpec layoutFaceGenerationInfo,
    						   NodeSize owner );

	/** 
	 * Returns label-related data for the given label and owner.
	 */    
    Object getLayoutData(Label label, NodeSize owner);

}
