package com.mimeza.fromm.feature.live.component;

public final class ChatViewLayoutContent implements xa.n_2 {
    public final androidx.compose.ui.s_2 modifier;
    public final OptionType optionType;
    public final boolean showHeader;
    public final boolean showAvatar;
    public final boolean enabled;
    public final boolean expanded;
    public final xa.a_2 onSend;
    public final xa.a_2 onLoadMore;
    public final xa.a_2 onSelect;
    public final xa.a_2 onToggle;
    public final xa.a_2 onRetry;
    public final xa.a_2 onClose;
    public final xa.a_2 onHelp;
    public final int changed;
    public final int changed1;

    /**
     * The int i is ignored. Seven callbacks share one type and four booleans sit together, so a
     * swapped argument compiles without error.
     */
    public ChatViewLayoutContent(androidx.compose.ui.s_2 modifier, OptionType optionType, boolean showHeader, boolean showAvatar, boolean enabled, boolean expanded, xa.a_2 onSend, xa.a_2 onLoadMore, xa.a_2 onSelect, xa.a_2 onToggle, xa.a_2 onRetry, xa.a_2 onClose, xa.a_2 onHelp, int i, int changed, int changed1) {
        this.modifier = modifier;
        this.optionType = optionType;
        this.showHeader = showHeader;
        this.showAvatar = showAvatar;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onSend = onSend;
        this.onLoadMore = onLoadMore;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.onHelp = onHelp;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).intValue();
        // E gets a constant 1, and changed is passed to E without the | 1 used elsewhere: for
        // changed 4, E receives 4. changed1 reaches OptionTypeSheet untouched.
        int changedFlags = androidx.compose.runtime.b_2.E(1);
        int changedFlags1 = androidx.compose.runtime.b_2.E(this.changed);
        xa.a_2 onSend = this.onSend;
        LiveComponentsKt.OptionTypeSheet(this.modifier, this.optionType, this.showHeader, this.showAvatar, this.enabled, this.expanded, onSend, this.onLoadMore, this.onSelect, this.onToggle, this.onRetry, this.onClose, this.onHelp, composer, changedFlags, changedFlags1, this.changed1);
        return ka.g_2.a;
    }
}
