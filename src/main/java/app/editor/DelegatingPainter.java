/*
 * Layer painter that forwards each edge and node paint call, with its layer id, unchanged to the
 * owning layered painter.
 */
package app.editor;

import java.awt.Graphics2D;

final class DelegatingPainter implements LayerPainter {
	private final LayeredPainter owner;

	private DelegatingPainter(LayeredPainter owner) {
		this.owner = owner;
	}

	public void paint(final Graphics2D g, final int layerId, final EdgeRealizerHandle ctx) {
		owner.paint(g, layerId, ctx);
	}

	public void paint(final Graphics2D g, final int layerId,
										final NodeRealizerImplHandle r) {
		owner.paint(g, layerId, r);
	}

	/**
	 * The access argument is ignored, and only the owner is kept.
	 */
	DelegatingPainter(LayeredPainter owner, PainterAccess access) {
		this(owner);
	}

}
