package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.reflect.PointList;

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
    Label boxFor(Dimension2 labelFaceGenerationInfo,
                      NodeSize owner, Object ownerKey);


    /**
     * Creates a placement for the specified label spec and owner.
     */    
    PointList candidatesFor( LabelSpec layoutFaceGenerationInfo,
    						   NodeSize owner );

	/** 
	 * Returns label-related data for the given label and owner.
	 */    
    Object createKey(Label label, NodeSize owner);

}
