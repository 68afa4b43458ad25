/*
 * Tracks which activities are started so the SDK knows whether the app is in the foreground.
 * Activities whose class is in the filter's excluded list are ignored. Other activities are added
 * to a set when started, which also calls SdkManager.enterForeground, and removed when stopped;
 * SdkManager.isForeground is cleared once the set is empty. All other lifecycle events do nothing.
 */
package com.ixvotor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.holder.ActivityFilter;

import java.util.HashSet;
import java.util.List;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds both the excluded class list and the set of currently started activities that this
     * tracker mutates.
     */
    public final ActivityFilter state;

    public ActivityLifecycleTracker(ActivityFilter activityRegistry) {
        this.state = activityRegistry;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityFilter activityRegistry = this.state;
        List exceptedActivities = (List) activityRegistry.excludedClasses;
        // Because the set is a HashSet, starting the same activity twice adds it only once, but
        // enterForeground is still called each time.
        if (!exceptedActivities.contains(activity.getClass())) {
            HashSet activeActivities = (HashSet) activityRegistry.activities;
            activeActivities.add(activity);
            SdkManager.enterForeground(activity.getApplicationContext(), null);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityFilter activityRegistry = this.state;

        HashSet activeActivities = (HashSet) activityRegistry.activities;
        List exceptedActivities = (List) activityRegistry.excludedClasses;
        if (!exceptedActivities.contains(activity.getClass())) {
            activeActivities.remove(activity);
            // With two tracked activities started, stopping one leaves the set non-empty and the
            // flag unchanged; stopping the second empties the set and clears the flag.
            if (activeActivities.isEmpty()) {
                SdkManager.isForeground = false;
            }
        }
    }
}
