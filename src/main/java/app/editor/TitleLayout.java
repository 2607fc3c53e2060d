/*
 * Computes the band that a single line of title text occupies along the bottom of the page's
 * imageable area, in coordinates that follow the page format's orientation. The band height is the
 * text layout's height plus 20. A null or empty text leaves a zero-size frame.
 */
package app.editor;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

/**
 * Places a line of text at the bottom edge of the imageable area of the page.
 */

public class TitleLayout extends PrintDecoration {

  @Override
  void updateBounds() {
    boolean flag = NodeRealizerImplHandle.controlFlag;
    // Resetting first means that empty text yields zero bounds instead of the frame from an
    // earlier call.
    bounds.setFrame(0, 0, 0, 0);

    if (text == null || "".equals(text)) {
      return;
    }
    layout = new TextLayout(
      text,
      font,
      printer.graphics.getFontRenderContext()
    );

    // Example: a layout 12 units tall gives a band 32 units high.
    double bh = layout.getBounds().getHeight() + 20;
    Paper paper = printer.pageFormat.getPaper();
    double x, y, w, h;
    if (printer.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
      x = paper.getImageableX();
      y = paper.getImageableY() + paper.getImageableHeight() - bh;
      w = paper.getImageableWidth();
      h = bh;

      bounds =
        new Rectangle2D.Double(
          x,
          y,
          w,
          h
        );
      if (!flag)
        return;
    }
    if (printer.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
      // In landscape, the paper's axes swap: x comes from the paper height and the imageable y
      // range, y from the imageable x range, and the width is the imageable height.
      x =
      paper.getHeight() -
      paper.getImageableY() -
      paper.getImageableHeight();
      y = paper.getImageableX() + paper.getImageableWidth() - bh;
      w = paper.getImageableHeight();
      h = bh;
      bounds =
        new Rectangle2D.Double(
          x,
          y,
          w,
          h
        );
      if (!flag)
        return;
    }
    if (printer.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
      // In reverse landscape, the band starts at the imageable y, and its y is the paper width
      // minus the imageable x and the band height.
      x = paper.getImageableY();
      y =
      paper.getWidth() -
      paper.getImageableX() -
      bh;
      w = paper.getImageableHeight();
      h = bh;

      bounds =
        new Rectangle2D.Double(
          x,
          y,
          w,
          h
        );
    }
  }
}
