/*
 * Store whose entries are addressed by a class together with a key.
 */
package app.persistence;

public interface KeyValueStore {
    void clear();

    Object get(Class cls, Object key);

    void put(Class cls, Object key, Object value);

    void remove(Class cls, Object key);
}
