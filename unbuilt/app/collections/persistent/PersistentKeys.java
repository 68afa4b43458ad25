/*
 * A read-only set view over a PersistentHashMap that shows either its entries (kind 0) or its
 * keys. Membership and size delegate to the map. Iteration builds an eight-slot array of cursors,
 * each created with a mode matching kind, and passes it with the map's root to
 * ComposableLifecycleHandler.
 */
package app.collections.persistent;

import app.collections.immutable.ImmutableSet;

import java.util.Iterator;
import java.util.Map;

public final class PersistentKeys extends kotlin.collections.k implements ImmutableSet {

    // 0 views the entries of the map, any other value its keys.
    public final int kind;

    public final PersistentHashMap map;

    public PersistentKeys(PersistentHashMap persistentHashMap, int i) {
        this.kind = i;
        this.map = persistentHashMap;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                boolean isEntry = obj instanceof Map.Entry;
                PersistentHashMap persistentHashMap = this.map;
                if (!isEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                // A null from get is ambiguous, because the key may be absent or mapped to null.
                Object current = persistentHashMap.get(key);
                if (current != null) {
                    // A non-null stored value matches only if it equals the entry's value.
                    return current.equals(entry.getValue());
                }
                // An entry with a null value matches only when containsKey confirms that the key
                // is present and so holds null.
                if (entry.getValue() != null || !persistentHashMap.containsKey(entry.getKey())) {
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
            case 0: {
                ErrorSignals errorSignals = this.map.root;
                // Eight cursors, all built with mode 0 for entries; the key branch below uses mode
                // 1 instead.
                PersistentIterator[] iterators = new PersistentIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new EditBirthdayState(0);
                }
                return new ComposableLifecycleHandler(errorSignals, iterators);
            }
            default: {
                ErrorSignals errorSignals = this.map.root;
                PersistentIterator[] iterators = new PersistentIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new EditBirthdayState(1);
                }
                return new ComposableLifecycleHandler(errorSignals, iterators);
            }
        }
    }

    @Override
    public final int b() {
        switch (this.kind) {
            case 0:
            default:
                PersistentHashMap persistentHashMap = this.map;
                persistentHashMap.getClass();
                return persistentHashMap.size;
        }
    }
}
