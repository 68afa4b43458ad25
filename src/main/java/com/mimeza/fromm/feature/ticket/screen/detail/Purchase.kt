/*
 * Purchase action; an Activity that was already cleared skips the purchase entirely.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import android.app.Activity
import java.lang.ref.WeakReference

data class Purchase(
    val activity: WeakReference<Activity?>
) : DetailEffect
