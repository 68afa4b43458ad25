/*
 * Cache and transaction controls that evict cached data by sets of classes, entities, keys or
 * tables, and set the isolation level, either as a default or directly.
 */
package app.persistence;

import io.requery.TransactionIsolation;

import java.util.Set;

public interface EntityCacheControl {
    void evictClasses(Set set);

    void evictEntities(Set set);

    void evictKeys(Set set);

    void evictTables(Set set);

    void setDefaultIsolation(TransactionIsolation transactionIsolation);

    void setIsolation(TransactionIsolation transactionIsolation);
}
