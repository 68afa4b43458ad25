/*
 * Captures the arguments of one IconTile call and replays it with a composer supplied at invoke
 * time. Apart from the flags, every stored value passes through unchanged.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Unit;
import functions.Function0;
import functions.Function2;

public final class SizedLambda implements Function2 {

    public final androidx.compose.ui.s_2 modifier;

    public final Function0 onClick;

    public final float elevation;

    public final long color;

    public final int changedFlags;

    public final String text;

    public final long size;

    public final int changedFlags2;

    public final int defaultFlags;

    /**
     * Fields don't follow the parameter names: iconRes is stored in changedFlags and the
     * changedFlags argument in changedFlags2. IconTile receives iconRes first and the adjusted
     * changedFlags2 as its flags.
     */
    public SizedLambda(int iconRes, long size, androidx.compose.ui.s_2 modifier, float elevation, long backgroundColor, String contentDescription, Function0 onClick, int changedFlags, int defaultFlags) {
        super();
        this.changedFlags = iconRes;
        this.size = size;
        this.modifier = modifier;
        this.elevation = elevation;
        this.color = backgroundColor;
        this.text = contentDescription;
        this.onClick = onClick;
        this.changedFlags2 = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object p1, Object p2) {
        int changed;
        androidx.compose.runtime.j composerRef;
        composerRef = (androidx.compose.runtime.j) p1;
        ((Integer)p2).intValue();
        // Example: a stored changedFlags2 of 0 goes to b_2.E as 1, and 8 goes as 9. defaultFlags
        // is passed unchanged.
        changed = androidx.compose.runtime.b_2.E(this.changedFlags2 | 1);
        ChatComponentsKt.IconTile(this.changedFlags, this.size, this.modifier, this.elevation, this.color, this.text, this.onClick, composerRef, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
