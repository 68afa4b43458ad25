/*
 * A mutable set view over a PersistentHashMapBuilder that shows either its entries (kind 0) or its
 * keys. clear, contains, remove and size act directly on the builder, so changes show in both the
 * view and the map, while add is refused. Entry iteration uses BatchTranslateParam, and key
 * iteration uses a PersistentMapIterator over eight mode-1 cursors.
 */
package app.collections.persistent;

import java.util.Iterator;
import java.util.Map;

public final class PersistentMapView extends kotlin.collections.j {

    // 0 views the entries of the builder, any other value its keys.
    public final int kind;

    public final PersistentHashMapBuilder map;

    public PersistentMapView(int i, PersistentHashMapBuilder persistentHashMapBuilder) {
        super(0);
        this.kind = i;
        this.map = persistentHashMapBuilder;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                boolean isEntry = obj instanceof Map.Entry;
                PersistentHashMapBuilder persistentHashMapBuilder = this.map;
                if (!isEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                // A null from get may mean an absent key or a null value, so the null-value case
                // is settled by containsKey below.
                Object current = persistentHashMapBuilder.get(key);
                if (current != null) {
                    // A present non-null value matches only if it equals the entry's value.
                    return current.equals(entry.getValue());
                }
                if (entry.getValue() != null || !persistentHashMapBuilder.containsKey(entry.getKey())) {
                    return false;
                }
                return true;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new BatchTranslateParam(this.map);
            default:
                PersistentHashMapBuilder persistentHashMapBuilder = this.map;
                PersistentIterator[] iterators = new PersistentIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new EditBirthdayState(1);
                }
                return new PersistentMapIterator(persistentHashMapBuilder, iterators);
        }
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        boolean remove;
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // Goes through remove(key, value), so the entry is removed only while the key
                // still maps to that value.
                remove = this.map.remove(entry.getKey(), entry.getValue());
                return remove;
            default:
                PersistentHashMapBuilder persistentHashMapBuilder = this.map;
                // Checking containsKey first gives the boolean result. The old value remove would
                // return is null both for a missing key and for a key mapped to null.
                if (persistentHashMapBuilder.containsKey(obj)) {
                    persistentHashMapBuilder.remove(obj);
                    return true;
                } else {
                    return false;
                }
        }
    }

    @Override
    public final int b() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
