/*
 * A map entry handed out while iterating a builder. setValue stores the new value locally and
 * writes it through to the builder behind the owning iterator. While that iterator is mid-walk,
 * setValue also rebuilds the iterator's cursor path so iteration continues from where it was.
 */
package app.collections.persistent;

import app.markers.BaseViewModel;

import java.util.NoSuchElementException;

public final class PersistentMapEntry extends ActivateAutoRenewalParam implements BaseViewModel {

    public final BatchTranslateParam map;

    public Object value;

    public PersistentMapEntry(BatchTranslateParam entriesIterator, Object key, Object value) {
        super(0, key, value);
        this.map = entriesIterator;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        EditBirthdayAction baseIterator = (EditBirthdayAction) this.map.baseIterator;
        PersistentHashMapBuilder builder = baseIterator.builder;
        Object entryKey = this.key;
        // If the key is no longer in the builder, only the local copy changes and nothing is
        // written.
        if (!builder.containsKey(entryKey)) {
            return oldValue;
        }
        boolean hasNext = baseIterator.hasNext;
        if (hasNext) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            PersistentIterator current = baseIterator.path[baseIterator.pathLastIndex];
            // The key under the deepest cursor is read before put, so the path can be rebuilt to
            // that key afterwards.
            Object currentKey = current.buffer[current.index];
            builder.put(entryKey, newValue);
            // Re-position the iterator on its current key after the write.
            baseIterator.resetPath(currentKey != null ? currentKey.hashCode() : 0, builder.root, currentKey, 0);
        } else {
            builder.put(entryKey, newValue);
        }
        // Aligns the iterator's expected count with the builder after this write, which the entry
        // itself made.
        baseIterator.expectedModCount = builder.modCount;
        return oldValue;
    }
}
