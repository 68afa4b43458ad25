package app.ui.lambdas;

/**
 * Holds a composable lambda that is created once and shared.
 */
public abstract class ComposableSingletons {

  /** Composable lambda wrapping the shared singleton content. */
  public static final androidx.compose.runtime.internal.a_2 content =
      new androidx.compose.runtime.internal.a_2(SingletonContentLambda.INSTANCE, -1869447055, false);
}
