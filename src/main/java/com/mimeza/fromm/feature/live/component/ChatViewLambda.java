/*
 * Captures the arguments of a ReactionAnimationView call and repeats that call each time it is
 * invoked with a Composer. The Lottie composition, size, visibility flag and item list are passed
 * through unchanged, and the second invoke argument is not read.
 */
package com.mimeza.fromm.feature.live.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.airbnb.lottie.LottieComposition;

public final class ChatViewLambda implements Function2
  {
    /**
     * Picks the branch in invoke, but every value, 0 or otherwise, leads to the same
     * ReactionAnimationView call.
     */
    public final int switchIndex;
    public final Modifier modifier;
    public final ChatViewSize size;
    public final boolean visible;
    public final LottieComposition listener;
    public final ArrayList items;
    public final int changed;

    /**
     * The parameter order differs from the field order because switchIndex comes last here.
     */
    public ChatViewLambda(Modifier modifier, ChatViewSize size, boolean visible, LottieComposition listener, ArrayList items, int changed, int switchIndex) {
      this.switchIndex = switchIndex;
      this.modifier = modifier;
      this.size = size;
      this.visible = visible;
      this.listener = listener;
      this.items = items;
      this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
      Composer $composer = (Composer) object;
      switch (this.switchIndex) {
        case 0:
          // Bit 0 is set on the stored flags before updateChangedFlags sees them; for example, a
          // changed value of 6 becomes 7.
          LiveComponentsKt.ReactionAnimationView(this.modifier, this.size, this.visible, this.listener, this.items, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
          break;

        default:
          LiveComponentsKt.ReactionAnimationView(this.modifier, this.size, this.visible, this.listener, this.items, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
          break;
      }

      return Unit.INSTANCE;
    }

  }
