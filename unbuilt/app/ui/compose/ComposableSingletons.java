/*
 * Keeps the close-icon lambda as a single static instance built once.
 */
package app.ui.compose;

public abstract class ComposableSingletons {
   public static final androidx.compose.runtime.internal.a_2 closeIconLambda = new androidx.compose.runtime.internal.a_2(CloseIconContent.INSTANCE, -280379793, false);

}
