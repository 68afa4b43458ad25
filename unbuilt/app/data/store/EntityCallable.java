/*
 * Wraps one entity together with a store so that calling it runs one of two operations on the
 * store's connection. The mode fixed at construction picks the operation, and the same entity
 * object is handed back either way.
 */
package app.data.store;

import com.brightcove.player.store.IdentifiableEntity;

import io.requery.sql.b_2;

import java.util.concurrent.Callable;

public final class EntityCallable implements Callable {
   /**
    * Mode 0 calls g on the connection; any other value calls o.
    */
   public final int mode;
   public final RequeryDataStore store;
   public final Object entity;

   public EntityCallable(RequeryDataStore requeryDataStore, IdentifiableEntity identifiableEntity, int mode) {
      this.mode = mode;
      this.store = requeryDataStore;
      this.entity = identifiableEntity;
   }

   @Override
   public final Object call() {
      switch (this.mode) {
         case 0: {
            b_2 connection = this.store.delegate;
            Object value = this.entity;
            connection.g(value);
            // The result is the entity passed in, not anything returned by the connection call.
            return value;
         }
         default: {
            b_2 connection = this.store.delegate;
            Object value = this.entity;
            connection.o(value);
            return value;
         }
      }
   }
}
