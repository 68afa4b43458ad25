/*
 * Base for cursors over one node's Object array. reset points the cursor at a buffer and the
 * half-open range [index, end), hasNext tests index < end, and subclasses advance index in next.
 */
package app.collections.persistent;

import app.markers.MappedMarker;

import java.util.Iterator;

public abstract class PersistentIterator implements Iterator, MappedMarker {
    public int end;

    /**
     * Starts on the empty node's buffer, so a fresh cursor with end 0 reports no elements until
     * reset is called.
     */
    public Object[] buffer = ErrorSignals.EMPTY.buffer;
    public int index;

    public final void reset(int end, int index, Object[] buffer) {
        this.buffer = buffer;
        this.end = end;
        this.index = index;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.index < this.end) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
