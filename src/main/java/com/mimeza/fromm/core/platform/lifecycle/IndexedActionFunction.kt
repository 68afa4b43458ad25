package com.mimeza.fromm.core.platform.lifecycle

import android.util.Log

/**
 * One callback class for several call sites, told apart by [kind]: 11 and 12 report errors of the
 * foreground and background app scopes; 14 is the splash screen's "ready", after which the system
 * splash screen goes by itself.
 */
class IndexedActionFunction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is Throwable) Log.e("AppScope", "kind $kind", value)
    }
}
