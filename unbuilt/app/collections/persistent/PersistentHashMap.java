/*
 * An immutable hash map made of a root node plus a cached size. Lookups and put hash the key, with
 * null hashing to 0, and pass that hash to the root starting at level 0. put returns a new map
 * built from the node and size change the root reports. builder wraps this map in a
 * PersistentHashMapBuilder.
 */
package app.collections.persistent;

import app.collections.immutable.CallbackHolder;
import app.collections.immutable.PersistentMapBuilder;
import app.collections.values.MapValue;
import app.util.ModificationResult;

public class PersistentHashMap extends kotlin.collections.f_2 implements CallbackHolder {

    /**
     * The shared empty map: the empty root node and a size of 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(ErrorSignals.EMPTY, 0);

    public final ErrorSignals root;
    public final int size;

    public PersistentHashMap(ErrorSignals errorSignals, int i) {
        this.root = errorSignals;
        this.size = i;
    }

    @Override
    public PersistentMapBuilder builder() {
        return createBuilder();
    }

    public PersistentHashMapBuilder createBuilder() {
        return new PersistentHashMapBuilder(this);
    }

    public final PersistentHashMap put(Object obj, MapValue value) {
        int i;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        ModificationResult result = this.root.put(obj, i, value, 0);
        // When the root reports no change by returning null, the same map instance is returned.
        if (result == null) {
            return this;
        }
        // Otherwise the size is adjusted by the reported delta; for example, size 3 with a
        // sizeDelta of 1 gives 4.
        return new PersistentHashMap((ErrorSignals) result.node, this.size + result.sizeDelta);
    }

    @Override
    public boolean containsKey(Object obj) {
        int i;
        ErrorSignals errorSignals = this.root;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        // All three key operations hash the same way, so a null key is found under hash 0.
        return errorSignals.containsKey(i, obj, 0);
    }

    @Override
    public Object get(Object obj) {
        int i;
        ErrorSignals errorSignals = this.root;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        return errorSignals.get(i, obj, 0);
    }
}
