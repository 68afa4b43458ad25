/*
 * Defers one of seven two-argument calls until Compose invokes it, forwarding a stored changed
 * value with its low bit set. Two constructors fix kind at 3 and 6, and a third takes any kind;
 * first and second are typed Object, so invoke casts them per branch. Kind 6, like any value above
 * 5 or below 0, reaches the default branch.
 */
package app.ui.lambdas;

import androidx.compose.ui.s_2;

import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab;

import java.util.List;

/**
 * Composable lambda for media content.
 *
 * <p>Passes its two captured values to the composable chosen by {@code kind}.
 */
public final class MediaContentLambda implements functions.Function2 {
  /**
   * Kept from the constructor and ORed with 1 before every call: 0 becomes 1, 6 becomes 7, and 1
   * or 7 stay as they are.
   */
  public final int changed;
  public final Object first;
  public final Object second;
  public final int kind;

  /**
   * The first parameter goes into second and the second into first, so invoke hands
   * ShowCancelDialog the two callbacks in their constructor order.
   */
  public MediaContentLambda(functions.Function0 second, functions.Function0 first, int changed) {
    this.kind = 3;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  /**
   * Sets kind 6, which no case matches, so invoke runs the default call with first cast to s_2 and
   * second to List.
   */
  public MediaContentLambda(s_2 first, List second, int changed) {
    this.kind = 6;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  /**
   * Takes second before first, like the kind 3 constructor, so callers must pass the values in
   * that order.
   */
  public MediaContentLambda(Object second, Object first, int changed, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.kind) {
      case 0:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.holder.AudioEncoder.audioItem((emoticon.EmoticonPackItem) second, (s_2) first, $composer, androidx.compose.runtime.b_2.E(changed | 1));
          break;
        }

      case 1:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.inappweb.component.InAppWebComposables.ActionRow((app.feed.model.FeedBoard) second, (functions.Function0) first, $composer, androidx.compose.runtime.b_2.E(changed | 1));
          break;
        }

      case 2:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.mediabox.component.MediaBoxItemsKt.MediaBoxTabRow((MediaBoxTab) second, (functions.Function1) first, $composer, androidx.compose.runtime.b_2.E(changed | 1));
          break;
        }

      case 3:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.ui3.SideSheetOffsets.ShowCancelDialog((functions.Function0) second, (functions.Function0) first, $composer, androidx.compose.runtime.b_2.E(changed | 1));
          break;
        }

      case 4:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2.b((List) second, (functions.Function1) first, $composer, androidx.compose.runtime.b_2.E(changed | 1));
          break;
        }

      case 5:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // The only branch where second is the callback and first the s_2 value, and where the
          // b_2.E value and composer come first.
          kotlin.reflect.jvm.internal.impl.load.java.components.b_2.c(androidx.compose.runtime.b_2.E(changed | 1), $composer, (s_2) first, (functions.Function1) second);
          break;
        }

      default:
      {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.c((s_2) first, (List) second, $composer, androidx.compose.runtime.b_2.E(changed | 1));
        break;
      }

    }
    return lang.Unit.INSTANCE;
  }

}
