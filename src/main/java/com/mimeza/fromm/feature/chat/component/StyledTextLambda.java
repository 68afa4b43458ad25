/*
 * Captures the arguments of one RetryCancelButtons call and replays it when invoked with a
 * Composer and an Integer. The modifier, both callbacks and both long values pass through in
 * constructor order.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final long color;

    public final long background;

    public final int maxLines;

    public final int changedFlags;

    public StyledTextLambda(androidx.compose.ui.Modifier modifier, Function0 onClick, Function0 onLongClick, long color, long background, int maxLines, int changedFlags) {
        super();
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.color = color;
        this.background = background;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composerRef;
        int changed;
        composerRef = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // The value given to updateChangedFlags is maxLines with its lowest bit set, while the
        // field named changedFlags travels as the final argument; for example, maxLines 6 goes in
        // as 7.
        changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
        ChatComponentsKtKt.RetryCancelButtons(this.modifier, this.onClick, this.onLongClick, this.color, this.background, composerRef, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
