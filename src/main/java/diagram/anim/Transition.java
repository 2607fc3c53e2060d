package diagram.anim;

/**
 * A planned change of a view that an animator carries out over its run.
 */
public interface Transition {
}
