/*
 * Captures every argument of one of two composable calls and replays that call when invoked,
 * passing the captured values back in order along with a composer. The two constructors fill the
 * same shared Object fields with different types and record in kind which call they belong to.
 * invoke casts each field back to the type its constructor stored. Both branches build their flags
 * the same way and return g_2.a.
 */
package app.callbacks;

import android.app.Activity;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

import app.nav.routes.NavRoute;
import app.ui.ComposeUiHelpers;

import com.mimeza.fromm.core.platform.media.MediaPlayerController;
import com.mimeza.fromm.fan.ExternalLinkLauncher;
import com.mimeza.fromm.feature.fan.home.FanHomeActivity;
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel;
import com.mimeza.fromm.feature.inappweb.InAppWebFeature;
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator;

import app.navigation3.z_2;

import ka.g_2;

import xa.k;
import xa.n_2;

// Restart callback shared by two composables; kind selects which one is invoked again.
public final class FanHomeLambda implements n_2 {
    /**
     * Only the constructors set this, to 0 or 1. It must agree with the field types, because
     * invoke casts by it and a mismatch would throw ClassCastException.
     */
    public final int kind;
    public final Activity activity;
    public final ExternalLinkLauncher externalLinkLauncher;
    public final Object feature;
    public final String text;
    /**
     * Holds the NavRoute for kind 1 and the second string for kind 0; the next four fields are
     * reused across the two kinds in the same way.
     */
    public final Object routeOrText;
    public final Object navigatorOrText;
    public final Object viewModelOrCallback;
    public final Object controllerOrCallback;
    public final Object extraOrCallback;
    /**
     * invoke ORs in 1 before passing the value to b_2.E; for example 4 becomes 5.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order: the launcher comes fourth here, and invoke puts it
     * back in fourth position in the call.
     */
    public FanHomeLambda(FanHomeActivity fanHomeActivity, InAppWebFeature inAppWebFeature, NavRoute navRoute, ExternalLinkLauncher externalLinkLauncher, WxStoreNavigator wxStoreNavigator, HomeViewModel homeViewModel, z_2 controller, String str, s_2 extra, int changedFlags) {
        this.kind = 1;
        this.activity = fanHomeActivity;
        this.feature = inAppWebFeature;
        this.routeOrText = navRoute;
        this.externalLinkLauncher = externalLinkLauncher;
        this.navigatorOrText = wxStoreNavigator;
        this.viewModelOrCallback = homeViewModel;
        this.controllerOrCallback = controller;
        this.text = str;
        this.extraOrCallback = extra;
        this.changedFlags = changedFlags;
    }

    public FanHomeLambda(Activity activity, ExternalLinkLauncher externalLinkLauncher, MediaPlayerController mediaPlayerController, String str, String str2, String str3, xa.a_2 callback, k firstHandler, k secondHandler, int changedFlags) {
        this.kind = 0;
        this.activity = activity;
        this.externalLinkLauncher = externalLinkLauncher;
        this.feature = mediaPlayerController;
        this.text = str;
        this.routeOrText = str2;
        this.navigatorOrText = str3;
        this.viewModelOrCallback = callback;
        this.controllerOrCallback = firstHandler;
        this.extraOrCallback = secondHandler;
        this.changedFlags = changedFlags;
    }

    @Override // xa.n_2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    MediaPlayerController mediaPlayerController = (MediaPlayerController) feature;
                    String secondText = (String) routeOrText;
                    String thirdText = (String) navigatorOrText;
                    xa.a_2 callback = (xa.a_2) viewModelOrCallback;
                    k firstHandler = (k) controllerOrCallback;
                    k secondHandler = (k) extraOrCallback;
                    j composer = (j) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = b_2.E(changedFlags | 1);
                    ComposeUiHelpers.ChatNavHost(activity, externalLinkLauncher, mediaPlayerController, text, secondText, thirdText, callback, firstHandler, secondHandler, composer, flags);
                    break;
                }
            default:
                {
                    // This cast holds because only the kind 1 constructor reaches this branch, and
                    // it takes a FanHomeActivity.
                    FanHomeActivity fanHomeActivity = (FanHomeActivity) activity;
                    InAppWebFeature inAppWebFeature = (InAppWebFeature) feature;
                    NavRoute navRoute = (NavRoute) routeOrText;
                    WxStoreNavigator wxStoreNavigator = (WxStoreNavigator) navigatorOrText;
                    HomeViewModel homeViewModel = (HomeViewModel) viewModelOrCallback;
                    z_2 controller = (z_2) controllerOrCallback;
                    s_2 extra = (s_2) extraOrCallback;
                    j composer = (j) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = b_2.E(changedFlags | 1);
                    // Arguments follow the kind 1 constructor's parameter order, then the composer
                    // and the flags.
                    kotlin.coroutines.intrinsics.a_2.a(fanHomeActivity, inAppWebFeature, navRoute, externalLinkLauncher, wxStoreNavigator, homeViewModel, controller, text, extra, composer, flags);
                    break;
                }
        }
        return g_2.a;
    }
}
