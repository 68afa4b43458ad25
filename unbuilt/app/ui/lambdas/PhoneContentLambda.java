/*
 * Draws one of two top bars around a stored callback when Compose invokes it: kind 0 calls
 * MyEmoticonTopBar, and any other kind wraps the callback with a shared back-button lambda inside
 * topBarScaffold. Both branches can return early without drawing anything.
 */
package app.ui.lambdas;

import com.google.crypto.tink.shaded.protobuf.Utf8Processor;

/**
 * Composable lambda for phone content.
 *
 * <p>Shows the composable chosen by {@code kind} with the captured content callback.
 */
public final class PhoneContentLambda implements functions.Function2 { public final int kind;

  public PhoneContentLambda(int kind, functions.Function0 content) {
    this.kind = kind;
    this.content = content;
  }

  public final functions.Function0 content;

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          // Skips when nothing changed and the composer allows skipping.
          if ((((Number) p2).intValue() & 3) == 2) {
            // The composer must be a ComposerImpl here, or this cast throws ClassCastException.
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) $composer;
            if (composerImpl.B()) {
              composerImpl.R();
              return lang.Unit.INSTANCE;
            }
          }
          Utf8Processor.MyEmoticonTopBar(0, $composer, null, content);
        return lang.Unit.INSTANCE;
      }

      default:
      {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        // A p2 of 6 gives 6 & 3 = 2 and enters the check; a p2 of 3 gives 3 and goes straight to
        // the scaffold.
        if ((((Number) p2).intValue() & 3) == 2) {
          androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) $composer;
          if (composerImpl.B()) {
            composerImpl.R();
            return lang.Unit.INSTANCE;
          }
        }
        androidx.compose.runtime.internal.a_2 backButtonLambda =
        com.mimeza.fromm.feature.fan.auth.screen.phone.component.BackButtonComposables.backButtonLambda;
        // A new ScaffoldLambda is built on each pass that gets this far, carrying the callback and
        // the shared back-button lambda.
        topbar.TopBarContent.topBarScaffold(null, null, new scaffold.ScaffoldLambda(false, content, backButtonLambda, 9), null, $composer, 0, 11);
        return lang.Unit.INSTANCE;
      }

    }
  }

}
