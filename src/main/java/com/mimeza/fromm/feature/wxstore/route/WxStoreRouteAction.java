/*
 * Zero-argument callback that, when invoked, sets a Compose MutableState holding the current
 * selection to null and then passes the activity and the payment view model to one of two route
 * functions in WxStoreRouteKt. The int given at construction picks the route: 0 calls
 * navigateToWxPay and any other value calls navigateToAlipay.
 */
package com.mimeza.fromm.feature.wxstore.route;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.ShowPaymentSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WxStoreRouteAction implements Function0 {
    public final Activity $activity;
    public final ShowPaymentSelection $viewModel;
    public final MutableState $selectedState;
    public final int $switch;

    public WxStoreRouteAction(Activity activity, ShowPaymentSelection viewModel, MutableState selectedState, int which) {
        this.$switch = which;
        this.$activity = activity;
        this.$viewModel = viewModel;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // Clears the selection, then opens the chosen payment route.
        switch(this.$switch) {
            case 0: {
                this.$selectedState.setValue(null);
                WxStoreRouteKt.navigateToWxPay(this.$activity, this.$viewModel);
                break;
            }
            // Every nonzero value lands here, including negatives, so only exactly 0 reaches
            // navigateToWxPay.
            default: {
                this.$selectedState.setValue(null);
                WxStoreRouteKt.navigateToAlipay(this.$activity, this.$viewModel);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
