package app.editor;

/**
 * An item whose point a MappingStrategy maps: the centre of its realizer.
 */
interface MappedItem {
    /**
     * Its centre is the point a MappingStrategy maps.
     */
    NodeRealizerImplHandle getRealizer();
}
