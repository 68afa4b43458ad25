package com.mimeza.fromm.feature.live.component;

public final class ChatActionRow implements xa.n_2 {
    public final boolean enabled;
    public final boolean visible;
    public final xa.a_2 onClick;
    public final int changed;

    public ChatActionRow(boolean enabled, boolean visible, xa.a_2 onClick, int changed) {
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before E. changed 0 gives 1, and changed 6 gives 7.
        int changedFlags = androidx.compose.runtime.b_2.E(this.changed | 1);
        xa.a_2 onClick = this.onClick;
        // enabled and visible are both boolean, so swapping them still compiles without error.
        LiveComponentsKt.CheckboxButton(this.enabled, this.visible, onClick, composer, changedFlags);
        return ka.g_2.a;
    }
}
