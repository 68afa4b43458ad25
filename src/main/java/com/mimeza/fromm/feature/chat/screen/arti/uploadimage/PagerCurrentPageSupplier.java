/*
 * Wraps a Compose PagerState as a zero-argument function that reads the pager's current page at
 * each call and returns it boxed as an Integer, so callers always get the live value.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

public final class PagerCurrentPageSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.foundation.pager.PagerState pagerState;

    public PagerCurrentPageSupplier(androidx.compose.foundation.pager.PagerState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
        }
        return Integer.valueOf(this.pagerState.getCurrentPage());
    }
}
