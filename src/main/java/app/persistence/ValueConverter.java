/*
 * Converts between mapped and persisted values, and reports both types and the persisted size.
 */
package app.persistence;

public interface ValueConverter {
    Object convertToMapped(Class cls, Object obj);

    Object convertToPersisted(Object obj);

    Class getMappedType();

    Integer getPersistedSize();

    Class getPersistedType();
}
