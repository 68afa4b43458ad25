/*
 * Walks a buffer of alternating keys and values and hands each pair out as a PersistentMapEntry
 * tied to the given owner, so writes through the entry can reach it.
 */
package app.collections.persistent;

public final class PersistentEntryIterator extends PersistentIterator {

    public final BatchTranslateParam map;

    public PersistentEntryIterator(BatchTranslateParam entriesIterator) {
        this.map = entriesIterator;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        // Keys and values are stored pairwise in the buffer.
        this.index = i + 2;
        Object[] entries = this.buffer;
        // Slot i holds the key and i + 1 its value, so index 4 yields buffer[4] and buffer[5].
        return new PersistentMapEntry(this.map, entries[i], entries[i + 1]);
    }
}
