/*
 * An EditBirthdayAction walk over a builder that uses the cursor array it is given.
 */
package app.collections.persistent;

public final class PersistentMapIterator extends EditBirthdayAction {
    public PersistentMapIterator(PersistentHashMapBuilder builder, PersistentIterator[] iterators) {
        super(builder, iterators);
    }
}
