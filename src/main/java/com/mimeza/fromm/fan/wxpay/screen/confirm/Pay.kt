/*
 * Pay effect holding its activity weakly, not keeping it from collection.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import android.app.Activity
import java.lang.ref.WeakReference

data class Pay(
    val activity: WeakReference<Activity>,
) : ConfirmEffect
