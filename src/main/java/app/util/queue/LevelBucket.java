/*
 * NodeList2 bucket tagged with the integer level that IntBucketQueue gives it when creating it.
 */
package app.util.queue;

import app.reflect.NodeList2;

class LevelBucket extends NodeList2 {
    int level;

    LevelBucket(int l) {
        level = l;
    }

    int getLevel() {
        return level;
    }
}
