/*
 * Output restriction that resets the core's restriction data instead of applying any bounds.
 */
package layout.organic;

import app.layout.organic.core.OrganicCore;

/**
 * Output restriction that restricts nothing.
 */
class UnrestrictedOutput extends OutputRestriction {
	
	UnrestrictedOutput() {
		super();
	}

	void applyRestriction(OrganicCore r) {
		restrictionData(r).reset();
	}

	public String toString() {
		return "OutputRestriction.NONE";
	}

}
