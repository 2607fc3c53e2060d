package app.layout.ordering;

import app.reflect.NodeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a layering in rank order, with the sequence info of each node. A layer whose rank
 * was changed and committed moves to that rank when the ranks are next read.
 */
class LayerModel {
    final NodeMap nodeInfos = new NodeMap();
    boolean dirty;
    private final List layers = new ArrayList();

    RankLayer addLayer(byte type) {
        // A new layer's rank is the current layer count, which puts it last.
        RankLayer layer = new RankLayer(this, type, layers.size());
        layers.add(layer);
        return layer;
    }

    void rankChanged(int rank) {
        // Only marks the order stale. Which rank changed is not recorded.
        dirty = true;
    }

    /** Orders the layers by their ranks and numbers them from 0. */
    void refresh() {
        dirty = false;
        // List.sort is stable, so layers with equal ranks keep their insertion order. Renumbering
        // then closes the gaps, so ranks 3, 7, 5 become 0, 2, 1.
        layers.sort((a, b) -> Integer.compare(((RankLayer) a).rank, ((RankLayer) b).rank));
        for (int i = 0; i < layers.size(); i++) {
            ((RankLayer) layers.get(i)).rank = i;
        }
    }
}
