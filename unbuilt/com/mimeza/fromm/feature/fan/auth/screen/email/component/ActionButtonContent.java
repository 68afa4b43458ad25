/*
 * Composable content that draws a top bar whose only filled slot is a back navigation icon wired
 * to the stored onEvent handler. The kind fixed at construction picks one of four near-identical
 * branches. They differ only in the X() key, the click object built from onEvent, the icon content
 * and the flag pair given to NavigationIconContent. Each branch may exit early, then gets a cached
 * click object, then passes the icon to TopBarContent.TopBar.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component;

import com.mimeza.fromm.feature.chat.screen.fan.setting.main.NavigateAction;

import com.mimeza.fromm.feature.fan.auth.screen.password.component.PasswordComponentLambdas;

import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerifyEmailComposables;

import callback.EventCallback;

import icons.BackIconLambdas;

import navigation.NavigationIconContent;

import topbar.TopBarContent;

import xa.k;
import xa.n_2;

public final class ActionButtonContent implements n_2 {
    public final k onEvent;
    /**
     * Cases 0, 1 and 2 each have their own branch; any other value runs the default branch.
     */
    public final int kind;

    public ActionButtonContent(k onEvent, int i) {
        this.kind = i;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        // The second argument must be a Number; only its low two bits are tested below.
        int changed = ((Number) obj2).intValue();
        switch (kind) {
            case 0: {
                // Values whose low bits equal 2, such as 2 or 6 (6 & 3 = 2), call B(). If B()
                // returns true, R() is called and the method returns without drawing. Values like
                // 0, 1 or 3 always draw.
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.n_2 skippingComposer = (androidx.compose.runtime.n_2) composer;
                    if (skippingComposer.B()) {
                        skippingComposer.R();
                        return ka.g_2.a;
                    }
                }
                androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                composerImpl.X(-298983978);
                k eventHandler = onEvent;
                boolean handlerChanged = composerImpl.g(eventHandler);
                Object remembered = composerImpl.L();
                // The value from L() is reused unless handlerChanged is true or the value equals
                // i_2.a. In that case a new NavigateAction(onEvent, 1) is built and passed to i0,
                // so the click object is rebuilt only then.
                if (handlerChanged || remembered == androidx.compose.runtime.i_2.a) {
                    remembered = new NavigateAction(eventHandler, 1);
                    composerImpl.i0(remembered);
                }
                xa.a_2 onClick = (xa.a_2) remembered;
                // p(false) follows the X(...) call in every branch and encloses only the caching
                // step.
                composerImpl.p(false);
                // Branches 0, 1 and default pass false and 9 with different icon content.
                NavigationIconContent navigationIcon = new NavigationIconContent(false, onClick, ComposableLambdaHolder.composableLambda, 9);
                // Only the navigation icon slot is filled; the other slots get null, and every
                // branch passes 0 and 11 as the trailing arguments.
                TopBarContent.TopBar(null, null, navigationIcon, null, composerImpl, 0, 11);
                break;
            }
            case 1: {
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.n_2 skippingComposer = (androidx.compose.runtime.n_2) composer;
                    if (skippingComposer.B()) {
                        skippingComposer.R();
                        return ka.g_2.a;
                    }
                }
                androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                // Same steps as branch 0, but with its own key, NavigateAction kind 3 and the
                // password screen's back icon lambda.
                composerImpl.X(-474028565);
                k eventHandler = onEvent;
                boolean handlerChanged = composerImpl.g(eventHandler);
                Object remembered = composerImpl.L();
                if (handlerChanged || remembered == androidx.compose.runtime.i_2.a) {
                    remembered = new NavigateAction(eventHandler, 3);
                    composerImpl.i0(remembered);
                }
                xa.a_2 onClick = (xa.a_2) remembered;
                composerImpl.p(false);
                NavigationIconContent navigationIcon = new NavigationIconContent(false, onClick, PasswordComponentLambdas.backIconLambda, 9);
                TopBarContent.TopBar(null, null, navigationIcon, null, composerImpl, 0, 11);
                break;
            }
            case 2: {
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.n_2 skippingComposer = (androidx.compose.runtime.n_2) composer;
                    if (skippingComposer.B()) {
                        skippingComposer.R();
                        return ka.g_2.a;
                    }
                }
                androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                // Branch 2 uses NavigateAction kind 11 and the verify-email back icon, and it is
                // the only branch that passes true and 8 instead of false and 9.
                composerImpl.X(234630194);
                k eventHandler = onEvent;
                boolean handlerChanged = composerImpl.g(eventHandler);
                Object remembered = composerImpl.L();
                if (handlerChanged || remembered == androidx.compose.runtime.i_2.a) {
                    remembered = new NavigateAction(eventHandler, 11);
                    composerImpl.i0(remembered);
                }
                xa.a_2 onClick = (xa.a_2) remembered;
                composerImpl.p(false);
                NavigationIconContent navigationIcon = new NavigationIconContent(true, onClick, VerifyEmailComposables.backIconComposable, 8);
                TopBarContent.TopBar(null, null, navigationIcon, null, composerImpl, 0, 11);
                break;
            }
            default: {
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.n_2 skippingComposer = (androidx.compose.runtime.n_2) composer;
                    if (skippingComposer.B()) {
                        skippingComposer.R();
                        return ka.g_2.a;
                    }
                }
                androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                // The default branch wraps onEvent in EventCallback with 5 instead of a
                // NavigateAction, and uses BackIconLambdas.backIconLambda.
                composerImpl.X(455071584);
                k eventHandler = onEvent;
                boolean handlerChanged = composerImpl.g(eventHandler);
                Object remembered = composerImpl.L();
                if (handlerChanged || remembered == androidx.compose.runtime.i_2.a) {
                    remembered = new EventCallback(eventHandler, 5);
                    composerImpl.i0(remembered);
                }
                xa.a_2 onClick = (xa.a_2) remembered;
                composerImpl.p(false);
                NavigationIconContent navigationIcon = new NavigationIconContent(false, onClick, BackIconLambdas.backIconLambda, 9);
                TopBarContent.TopBar(null, null, navigationIcon, null, composerImpl, 0, 11);
                break;
            }
        }
        return ka.g_2.a;
    }
}
