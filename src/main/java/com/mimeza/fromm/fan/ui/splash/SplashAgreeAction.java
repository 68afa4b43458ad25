/*
 * Callback whose work is chosen by kind only when invoke runs; target and payload are cast to that
 * kind's types inside the branch. In kind 0 the steps are ordered: the agreement is written to
 * preferences first, then push and crash reporting start on a FanApplication, and the Compose
 * state flips last. Observers of that state therefore react only after the setup above has run.
 */
package com.mimeza.fromm.fan.ui.splash;

import android.app.Application;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.AppHelpers;

import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction;
import com.mimeza.fromm.fan.FanApplication;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 records privacy consent for SplashActivity. Every other kind dispatches payload as an
 * OnClickCancelChinaAppUpdateDialog, so payload must be a String.
 */
public final class SplashAgreeAction implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SplashAgreeAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        var kindI = kind;
        var obj = Unit.INSTANCE;
        var payloadT = payload;
        var targetT = target;
        // Listing default first does not change matching: it runs only when kind is not 0.
        return switch (kindI) {
            default -> {
                // A target that is not a SplashViewModel throws ClassCastException here, before
                // any action is sent.
                var splashViewModel = (SplashViewModel) targetT;
                var text = (String) payloadT;
                splashViewModel.action(new OnClickCancelChinaAppUpdateDialog(text));
                yield obj;
            }
            case 0 -> {
                var activity = (SplashActivity) targetT;
                var agreedState = (MutableState<Boolean>) payloadT;
                var i = SplashActivity.DEFAULT_FLAGS;
                // apply() updates the in-memory preferences at once and writes the file later, so
                // the read of the same file below already sees true.
                activity.getSharedPreferences("fromm_privacy_prefs", 0)
                        .edit()
                        .putBoolean("privacy_policy_agreed", true)
                        .apply();
                Application application = activity.getApplication();
                // Any other application type gives null here, and push setup is skipped.
                FanApplication fanApplication = application instanceof FanApplication ? (FanApplication) application : null;
                if (fanApplication != null) {
                    fanApplication.initJPushIfNeeded();
                }
                Application application2 = activity.getApplication();
                Context crashApp = application2 instanceof FanApplication ? (FanApplication) application2 : null;
                // Both conditions must hold: an application that is not a FanApplication skips
                // crash reporting and the two lifecycle owners.
                if (crashApp != null
                        && crashApp.getSharedPreferences("fromm_privacy_prefs", 0)
                                .getBoolean("privacy_policy_agreed", false)) {
                    CrashReport.initCrashReport(crashApp, "YOUR_BUGLY_APP_ID", false);
                    // These overwrite AppHelpers' static lifecycle owner slots with
                    // IndexedActionFunction 11 and 12, replacing any earlier values.
                    AppHelpers.lifecycleOwner = new IndexedActionFunction(11);
                    AppHelpers.backgroundLifecycleOwner = new IndexedActionFunction(12);
                }
                // Set last, so anything reacting to the agreement runs after the preference, push
                // and crash setup.
                agreedState.setValue(Boolean.TRUE);
                yield obj;
            }
        };
    }
}
