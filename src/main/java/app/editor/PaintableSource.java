package app.editor;

/**
 * The paintable guide a snap constraint shows.
 */
interface PaintableSource extends Paintable {
}
