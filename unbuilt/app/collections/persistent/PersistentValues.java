/*
 * A collection view of a builder's values. contains and clear delegate to the builder and add is
 * refused. Iteration walks the builder through a PersistentMapIterator whose eight cursors are
 * built with mode 2, where the entry view uses 0 and the key views use 1.
 */
package app.collections.persistent;

import java.util.Iterator;

public final class PersistentValues extends kotlin.collections.g_2 {

    public final PersistentHashMapBuilder map;

    public PersistentValues(PersistentHashMapBuilder builder) {
        this.map = builder;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Delegates to the builder's containsValue, because values carry no hash that could locate
        // them.
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        PersistentHashMapBuilder builder = this.map;
        PersistentIterator[] iterators = new PersistentIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new EditBirthdayState(2);
        }
        return new PersistentMapIterator(builder, iterators);
    }

    @Override
    public final int b() {
        // The count equals the builder's size, since each key holds exactly one value.
        return this.map.size();
    }
}
