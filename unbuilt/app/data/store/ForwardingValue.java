/*
 * Passes call and value straight through to a wrapped ScalarResult, adding no behaviour of its
 * own.
 */
package app.data.store;

import result.ScalarResult;

public final class ForwardingValue implements ScalarResult {
   public final ScalarResult delegate;

   public ForwardingValue(ScalarResult delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object call() throws Exception {
      return this.delegate.call();
   }

   @Override
   public final Object value() {
      return this.delegate.value();
   }
}
