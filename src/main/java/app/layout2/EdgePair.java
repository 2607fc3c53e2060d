/*
 * Holds two edges in final package-visible fields that the constructor sets once.
 */
package app.layout2;

import app.reflect.Edge2;

/**
 * Two edges taken together.
 */
class EdgePair {
    final Edge2 first;
    final Edge2 second;

    EdgePair(Edge2 first, Edge2 second) {
        this.first = first;
        this.second = second;
    }
}
