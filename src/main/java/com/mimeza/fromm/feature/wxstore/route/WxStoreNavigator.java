/*
 * Opens the store detail activity from an Activity, unless the teen mode preference reads as
 * enabled, in which case it shows a toast and returns. Otherwise it builds an explicit intent to
 * WxStoreActivity, adds the id and name extras when they are present, starts the activity and
 * applies a slide transition.
 */
package com.mimeza.fromm.feature.wxstore.route;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource;
import com.mimeza.fromm.feature.wxstore.WxStoreActivity;

public final class WxStoreNavigator {
    public final TeenModePreferenceDataSource teenModeDataSource;

    public WxStoreNavigator(TeenModePreferenceDataSource teenModeDataSource) {
        this.teenModeDataSource = teenModeDataSource;
    }

    public final void openArtiDetail(Activity activity, String artiId, String artiName) {
        // A null activity returns silently, with no toast and no launch.
        if (activity == null) {
            return;
        }
        // The store is blocked while teen mode is on.
        if (this.teenModeDataSource.isEnabledSync()) {
            // A duration of 0 is Toast.LENGTH_SHORT, and the message comes from a string resource.
            Toast.makeText(activity, activity.getString(2131952854), 0).show();
            return;
        }
        Intent intent = new Intent(activity, WxStoreActivity.class);
        // A null id or name is omitted, so the receiving activity finds no extra under that key
        // rather than a null value.
        if (artiId != null) {
            intent.putExtra("extra_arti_id", artiId);
        }
        if (artiName != null) {
            intent.putExtra("extra_arti_name", artiName);
        }
        activity.startActivity(intent);
        // Called after startActivity so that the transition applies to this launch.
        activity.overridePendingTransition(com.mimeza.fromm.R.anim.slide_in_right, com.mimeza.fromm.R.anim.open_exit);
    }
}
