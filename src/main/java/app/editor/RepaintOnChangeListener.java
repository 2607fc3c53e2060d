package app.editor;

/**
 * A GraphUpdateListener that repaints a Graph2DView.
 */
class RepaintOnChangeListener extends GraphUpdateListener {
  private final Graph2DClipboardDelegate m_view;
 
  RepaintOnChangeListener(final Graph2DClipboardDelegate delegate) {
    m_view = delegate;
  }

  /**
   * @see GraphUpdateListener#refresh(GraphView)
   */
  public void refresh(final GraphView graph) {
    // Repaints on every refresh, whichever graph is passed.
    m_view.repaint();
  }
}
