/*
 * Something that can draw itself on a Graphics2D and report the Rectangle it covers.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Paintable {

	public void paint(Graphics2D g);

	public Rectangle getBounds();
}
