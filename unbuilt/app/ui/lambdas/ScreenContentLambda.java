/*
 * Defers one of eight calls that take a modifier and a text, chosen by kind, until Compose invokes
 * it. Both constructors fill the same three fields and differ only in parameter order, and neither
 * keeps changed. Every branch passes the b_2.E value and the composer first, then modifier, then
 * text, and all paths return Unit.
 */
package app.ui.lambdas;

import androidx.compose.ui.s_2;

import com.mimeza.fromm.feature.chat.component.message.ChatMessageComponents;
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.ImageUploadScreenKt;

/**
 * Composable lambda for screen content.
 *
 * <p>Passes the captured modifier and text to the composable chosen by {@code kind}.
 */
public final class ScreenContentLambda implements functions.Function2 {
  /**
   * 0 to 6 select a branch; 7 or any other value reaches hintBanner.
   */
  public final int kind;
  public final s_2 modifier;
  /**
   * Handed on as-is; no branch inspects it, so null or empty text reaches the target unchanged.
   */
  public final String text;

  public ScreenContentLambda(s_2 modifier, String text, int changed, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.text = text;
  }

  /**
   * Only the parameter order differs from the other constructor; a call with null for both of the
   * first two arguments matches both and does not compile.
   */
  public ScreenContentLambda(String text, s_2 modifier, int changed, int kind) {
    this.kind = kind;
    this.text = text;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each branch casts p1 to Composer and p2 to Integer before calling its target.
    switch (kind) {
      case 0:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          topbar.TopBarContent.topBar(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
          break;
        }

      case 1:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.ui4.UiUtils.IconMessage(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
          break;
        }

      case 2:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          ChatMessageComponents.TextMessageContent(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
          break;
        }

      case 3:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          ChatMessageComponents.MentionTitle(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
          break;
        }

      case 4:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          ImageUploadScreenKt.ZoomableImage(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
          break;
        }

      case 5:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.fan.profile.component.ProfileComponents.HeartCountRow(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
          break;
        }

      case 6:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.fan.profile.component.ProfileComponents.EmptyState(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
          break;
        }

      default:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.live.component.ChatComponentsKt.hintBanner(androidx.compose.runtime.b_2.E(1), $composer, modifier, text);
        }
    }
    // Branches break, or fall out of the last block, to this single return.
    return lang.Unit.INSTANCE;
  }

}
