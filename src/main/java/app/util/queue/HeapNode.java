/*
 * BinaryHeap entry that pairs a key and a payload with heapIndex, the array slot the heap keeps
 * current.
 */
package app.util.queue;

class HeapNode {
    Object key;
    Object value;
    int heapIndex;

    HeapNode(Object k,Object v,int i) {
        key=k;
        value=v;
        heapIndex=i;
    }
}
