package app.editor;

/**
 * Overlay factory that creates adapters for primary and secondary items.
 */
class OverlayFactory extends OverlayFactoryBase {

  OverlayFactory() {
    super(null);
  }

  /**
   * Returns null for an empty change, so callers must accept a null adapter.
   */
  Startable createEmptyAdapter(Renderer oldmode, Renderer newmode) {
    // we don't need to do anything here 
    return null;
  }

  Startable createPrimaryAdapter(Renderer newmode) {    
    return new PrimaryAdapter(newmode, newmode.getModel());
  }

  Startable createSecondaryAdapter(NodeRealizerImplHandle realizer) {
    return new ToggleSetter(realizer, realizer.getModel());
  }
  
  /**
   * Also returns null, meaning no default adapter.
   */
  Startable createDefaultAdapter() {
    // we don't need to do anything here 
    return null;
  }
}
