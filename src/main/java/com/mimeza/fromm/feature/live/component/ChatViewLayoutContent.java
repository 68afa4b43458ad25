/*
 * Bundles the arguments of an OptionTypeSheet call and issues that call when invoked as a
 * two-argument function. The constructor keeps a modifier, an OptionType, four flags, seven
 * no-argument callbacks and two masks. invoke casts the first argument to a Composer and requires
 * the second to be a non-null Integer, which it then ignores. It forwards all the stored values
 * followed by three trailing ints.
 */
package com.mimeza.fromm.feature.live.component;

public final class ChatViewLayoutContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed straight to OptionTypeSheet; invoke never inspects it.
     */
    public final OptionType optionType;
    public final boolean showHeader;
    public final boolean showAvatar;
    public final boolean enabled;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onSend;
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onHelp;
    public final int changed;
    public final int changed1;

    /**
     * changed and changed1 are the last two arguments. Each is stored as given and is only
     * transformed inside invoke.
     */
    public ChatViewLayoutContent(androidx.compose.ui.Modifier modifier, OptionType optionType, boolean showHeader, boolean showAvatar, boolean enabled, boolean expanded, kotlin.jvm.functions.Function0 onSend, kotlin.jvm.functions.Function0 onLoadMore, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onToggle, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onHelp, int i, int changed, int changed1) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags gets a constant 1, and changed is passed to it without the | 1 used elsewhere: for
        // changed 4, it receives 4. changed1 reaches OptionTypeSheet untouched.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed);
        kotlin.jvm.functions.Function0 onSend = this.onSend;
        // After the composer, OptionTypeSheet receives the three masks in a fixed order: the
        // constant-based one, then the one derived from changed, then changed1. Swapping the two
        // local variables would hand it the wrong masks, because the call binds them by position
        // only.
        LiveComponentsKt.OptionTypeSheet(this.modifier, this.optionType, this.showHeader, this.showAvatar, this.enabled, this.expanded, onSend, this.onLoadMore, this.onSelect, this.onToggle, this.onRetry, this.onClose, this.onHelp, composer, changedFlags, changedFlags1, this.changed1);
        return kotlin.Unit.INSTANCE;
    }
}
