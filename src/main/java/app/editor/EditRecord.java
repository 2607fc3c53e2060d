/*
 * Mutable holder for one edge's edit state: end directions, layout path, end nodes, end points and
 * end paths.
 */
package app.editor;

import app.geom.Point2;
import app.reflect.NodeHandle;

class EditRecord {
	boolean enabled;
	byte startDir;
	byte endDir;
	app.mirira.EdgePath layout;
	NodeHandle source;
	NodeHandle target;
	/**
	 * The end points and end paths are not set by the constructor and stay null until assigned.
	 */
	Point2 sourcePoint;
	Point2 targetPoint;
	EdgePath startPath;
	EdgePath endPath;

	EditRecord(boolean enabled, byte startDir, byte endDir,
						 app.mirira.EdgePath layout, NodeHandle source, NodeHandle target) {
		this.enabled = enabled;
		this.startDir = startDir;
		this.endDir = endDir;
		this.source = source;
		this.target = target;
		this.layout = layout;
	}
}
