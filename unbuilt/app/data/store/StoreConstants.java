/*
 * Holds a zero initial-value constant; static setup also builds two subjects and keeps neither.
 */
package app.data.store;

public abstract class StoreConstants {
   public static final int INITIAL_VALUE;

   static {
      INITIAL_VALUE = 0;
      new io.reactivex.subjects.a_2();
      new io.reactivex.subjects.a_2();
   }
}
