/*
 * Holds eleven arguments for the fan home screen content, plus the caller's changed flags. When
 * invoked with a Composer, it calls FanHomeContent again with exactly those values. Compose uses
 * such a callback to restart the composable during recomposition, so every field must match the
 * values of the call being restarted.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.settings.SettingsLauncher;

import com.mimeza.fromm.fan.ExternalLinkLauncher;
import com.mimeza.fromm.feature.fan.home.FanHomeActivity;
import com.mimeza.fromm.feature.inappweb.InAppWebFeature;
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator;

import homescreen.FanHomeContentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import url.UrlManager;

/**
 * Restart callback that re-renders FanHomeContent (the first commit's HomeScreenContent) with the arguments captured at construction,
 * so recomposition can call it again without the enclosing scope.
 */
public final class HomeContentRenderer implements Function2 {
    public final FanHomeActivity activity;
    public final ExternalLinkLauncher externalLinkLauncher;
    public final InAppWebFeature inAppWebLauncher;
    public final SettingsLauncher autoRenewalParam;
    public final WxStoreNavigator wxStoreNavigator;
    public final UrlManager fanState;
    public final HomeViewModel viewModel;
    public final NavHostController navigationHost;
    /**
     * These three callbacks are forwarded unchanged as the last three content arguments.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * Changed bitmask from the original call; invoke ORs 1 into it before updateChangedFlags, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;

    public HomeContentRenderer(FanHomeActivity activity, ExternalLinkLauncher externalLinkLauncher,
            InAppWebFeature inAppWebLauncher, SettingsLauncher autoRenewalParam,
            WxStoreNavigator wxStoreNavigator, UrlManager fanState, HomeViewModel viewModel,
            NavHostController navigationHost, Function1 firstCallback, Function1 secondCallback,
            Function1 thirdCallback, int changed) {
        this.activity = activity;
        this.externalLinkLauncher = externalLinkLauncher;
        this.inAppWebLauncher = inAppWebLauncher;
        this.autoRenewalParam = autoRenewalParam;
        this.wxStoreNavigator = wxStoreNavigator;
        this.fanState = fanState;
        this.viewModel = viewModel;
        this.navigationHost = navigationHost;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
    }

    // Restart lambda that re-invokes the home screen content composable.
    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is the Composer to render into; the second argument is ignored.
        Composer composer = (Composer) o;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Eleven parameters take two changed words.
        FanHomeContentKt.FanHomeContent(activity, externalLinkLauncher, inAppWebLauncher, autoRenewalParam,
                wxStoreNavigator, fanState, viewModel, navigationHost, firstCallback, secondCallback, thirdCallback,
                composer, changedFlags, 0);
        // Returns Unit since Function2 must return an Object and the render produces no value.
        return Unit.INSTANCE;
    }
}
