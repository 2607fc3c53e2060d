/*
 * Walks two Selection sequences as if they were one. The cursor starts in the first sequence.
 * Stepping forward past its end switches to the second, and stepping back past the start of the
 * second switches back to the first. The current field holds whichever sequence the cursor is in,
 * and every read and move goes through it. The cycling moves wrap around by resetting or by
 * jumping to the last element. size adds both lengths.
 */
package app.util;

import app.reflect.Selection;

class AlternatingIterator implements Selection {
    private final Selection first, second;
    private Selection current;

    public AlternatingIterator(Selection a, Selection b) {
        first = a;
        second = b;
        reset();
    }

    public void reset() {
        first.reset();
        second.reset();
        if(first.isValid()) {
            current = first;
            if(!ValueMap.flag) return;
        }
        current = second;
    }

    public void toLast() {
        first.toLast();
        second.toLast();
        if(second.isValid()) {
            current = second;
            if(!ValueMap.flag) return;
        }
        current = first;
    }

    /**
     * Only a forward move crosses from first to second. Once current is second, running off its
     * end leaves the iterator invalid until a reset.
     */
    public void advance() {
        current.advance();
        if(!current.isValid() && current == first)
            current = second;
    }
    public void retreat() {
        current.retreat();
        if(!current.isValid() && current == second)
            current = first;
    }

    public boolean isValid() {
        return current.isValid();
    }

    public void advanceCycling() {
        advance();
        if(!isValid()) reset();
    }

    public void retreatCycling() {
        retreat();
        if(!isValid()) toLast();
    }

    public Object get() {
        return current.get();
    }

    public int size() {
        return first.size()+second.size();
    }

    public boolean ok() {
        return isValid();
    }

    public void next() {
        advance();
    }

    public void prev() {
        retreat();
    }

    public void toFirst() {
        reset();
    }

    public Object current() {
        return get();
    }
}
