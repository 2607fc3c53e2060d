package app.layout;

/**
 * The chain a LinkNode belongs to (its nodes linked in order of position).
 */
class LinkedChain {
}
