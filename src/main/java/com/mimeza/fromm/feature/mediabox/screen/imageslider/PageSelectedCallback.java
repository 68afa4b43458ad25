/*
 * Wraps a boolean callback so that it fires for one pager page only. invoke unboxes its Boolean
 * argument, compares targetPage with the pager's current page, and passes the same value to
 * onSelected when they match. Both values of kind run this same check; kind only chooses which
 * branch of the switch performs it.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectedCallback implements Function1 {

    public final int kind;
    public final int targetPage;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final Function1 onSelected;

    /**
     * The constructor takes kind as its last argument, even though kind is the first field to be
     * assigned.
     */
    public PageSelectedCallback(int targetPage, androidx.compose.foundation.pager.PagerState pagerState, Function1 onSelected, int kind) {
        this.kind = kind;
        this.targetPage = targetPage;
        this.pagerState = pagerState;
        this.onSelected = onSelected;
    }

    public final Object invoke(Object obj) {
        boolean matches;
        int selectedKind = kind;
        Function1 callback = onSelected;
        androidx.compose.foundation.pager.PagerState state = pagerState;
        // The cast throws ClassCastException if obj is not a Boolean, and unboxing throws
        // NullPointerException if obj is null.
        boolean value = ((Boolean) obj).booleanValue();
        // Only forward the value while this page is the current one
        switch (selectedKind) {
            case 0:
                int page = targetPage;
                int currentPage = state.getCurrentPage();
                // Example: with targetPage 3, a current page of 3 forwards the value, while a
                // current page of 2 drops it; Unit is returned either way.
                if (page == currentPage) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    callback.invoke(Boolean.valueOf(value));
                }
                return Unit.INSTANCE;
            // Any kind other than 0 ends up here and applies the same page check.
            default:
                if (targetPage == state.getCurrentPage()) {
                    callback.invoke(Boolean.valueOf(value));
                }
                return Unit.INSTANCE;
        }
    }
}
