package app.layout.routing;

/**
 * What a layer of a layering carries for routing.
 */
public interface LayerInfo {
}
