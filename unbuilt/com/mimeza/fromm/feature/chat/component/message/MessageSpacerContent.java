/*
 * Composable lambda around a single modifier that draws the loading animation for variant 0 and
 * the play-video button for any other variant.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageSpacerContent implements Function2 {

    /**
     * 0 selects LoadingAnimation and any other number selects PlayVideoButton.
     */
    public final int variant;

    public final Modifier modifier;

    public MessageSpacerContent(int changed, int variant, Modifier modifier) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Each branch passes its own constant through b_2.E as the changed argument: 1 for
                // the loading animation and 7 for the play button.
                int compilerHash = androidx.compose.runtime.b_2.E(1);
                ChatMessageComposables.LoadingAnimation(this.modifier, composer, compilerHash);
                break;
            }
            default: {
                int compilerHash = androidx.compose.runtime.b_2.E(7);
                ChatMessageComposables.PlayVideoButton(this.modifier, composer, compilerHash);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
