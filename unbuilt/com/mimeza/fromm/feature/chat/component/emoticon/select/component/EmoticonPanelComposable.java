/*
 * Captures the arguments of one of several list composables (emoticon items, recommended
 * emoticons, hashtags or search results) so that invoke can call that composable again with a
 * composer. kind picks the target and is fixed by the constructor. The three constructors differ
 * only in parameter order, and the one without a kind argument always sets kind to 5, which falls
 * to the default branch.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component;

import com.mimeza.fromm.feature.inappweb.component.InAppWebComposables;
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiScreenKt;

import java.util.List;

import xa.k;
import xa.n_2;

public final class EmoticonPanelComposable implements n_2 {

    /**
     * Selects the branch in invoke: 0 to 4 name the calls shown there, and every other value goes
     * to the default branch.
     */
    public final int kind;
    public final List items;
    public final androidx.compose.ui.s_2 modifier;
    public final k onSelect;
    /**
     * Flag word from the caller; invoke sets bit 0 with changed | 1 before passing it through
     * b_2.E, so 4 becomes 5.
     */
    public final int changed;

    public EmoticonPanelComposable(androidx.compose.ui.s_2 modifier, List items, k onSelect, int changed) {
        this.kind = 5;
        this.modifier = modifier;
        this.items = items;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        ((Integer) o1).getClass();
        // kind picks the list composable this restart lambda recomposes
        switch (kind) {
            case 0:
                // Every branch passes the same five values in the same order: flags, composer,
                // modifier, items, onSelect.
                EmoticonSelectComponentKt.EmoticonItemsOrEmptyState(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, items, onSelect);
                break;
            case 1:
                EmoticonSelectComponentKt.RecommendEmoticonsOrEmptyState(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, items, onSelect);
                break;
            case 2:
                EmoticonSelectComponentKt.RecommendEmoticonList(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, items, onSelect);
                break;
            case 3:
                InAppWebComposables.HashtagList(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, items, onSelect);
                break;
            case 4:
                SearchArtiScreenKt.SearchResultList(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, items, onSelect);
                break;
            default:
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.b(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, items, onSelect);
                break;
        }
        return ka.g_2.a;
    }

    /**
     * Takes kind explicitly; for example, new EmoticonPanelComposable(list, modifier, onSelect, 0,
     * 3) makes invoke call InAppWebComposables.HashtagList.
     */
    public EmoticonPanelComposable(List items, androidx.compose.ui.s_2 modifier, k onSelect, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    /**
     * Stores the same fields as the constructor above, but takes onSelect before modifier; the
     * argument types decide which of the two overloads runs.
     */
    public EmoticonPanelComposable(List items, k onSelect, androidx.compose.ui.s_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }
}
