package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

/**
 * Returns pagerState.i() as an Integer, read again on each call. The variant has no effect on the
 * result.
 */
public final class PagerCurrentPageSupplier implements xa.a_2 {
    public final int variant;
    public final androidx.compose.foundation.pager.s_2 pagerState;

    public PagerCurrentPageSupplier(androidx.compose.foundation.pager.s_2 pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
        }
        return Integer.valueOf(this.pagerState.i());
    }
}
