package com.mimeza.fromm.feature.live.component;

public final class ChatSliderContent implements xa.n_2 {
    public final androidx.compose.ui.s_2 modifier;
    public final float startPadding;
    public final float endPadding;
    public final xa.a_2 onClick;
    public final int changed;

    public ChatSliderContent(androidx.compose.ui.s_2 modifier, float startPadding, float endPadding, xa.a_2 onClick, int changed) {
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before E, so changed 2 gives 3.
        int changedFlags = androidx.compose.runtime.b_2.E(this.changed | 1);
        xa.a_2 onClick = this.onClick;
        // startPadding and endPadding are both float, so swapping them compiles but swaps the two
        // values HeartReaction receives.
        LiveComponentsKt.HeartReaction(this.modifier, this.startPadding, this.endPadding, onClick, composer, changedFlags);
        return ka.g_2.a;
    }
}
