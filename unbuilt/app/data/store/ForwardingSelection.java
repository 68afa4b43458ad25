/*
 * Forwards every call unchanged to a wrapped QueryResult, so one object can be used through both
 * the result interface and the wrapper interface.
 */
package app.data.store;

import dialog.DialogRequest;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.List;

import query.QueryBuilder;
import query.QueryWrapper;

import result.QueryResult;

public final class ForwardingSelection implements QueryWrapper, QueryResult {
   public final QueryResult delegate;

   public ForwardingSelection(QueryResult delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Collection collect(AbstractCollection abstractCollection) {
      return this.delegate.collect(abstractCollection);
   }

   /**
    * Closing this wrapper closes the underlying result as well.
    */
   @Override
   public final void close() {
      this.delegate.close();
   }

   @Override
   public final Object first() {
      return this.delegate.first();
   }

   @Override
   public final DialogRequest iterator() {
      return this.delegate.iterator();
   }

   /**
    * The cast requires the delegate to also implement QueryWrapper; if it does not, this throws
    * ClassCastException only when query is called, not at construction.
    */
   @Override
   public final QueryBuilder query() {
      return ((QueryWrapper)this.delegate).query();
   }

   @Override
   public final Object firstOrNull() {
      return this.delegate.firstOrNull();
   }

   @Override
   public final List toList() {
      return this.delegate.toList();
   }
}
