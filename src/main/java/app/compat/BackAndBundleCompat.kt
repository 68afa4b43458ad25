/*
 * Static wrappers for the predictive back dispatcher, typed Bundle reads and two accessibility
 * node properties. The back helpers take Any and cast inside, so callers need not name the
 * platform types. Passing anything else throws ClassCastException.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.result.ActivityResult as LaunchResult

import java.util.ArrayList

object BackAndBundleCompat {
    @JvmStatic
    fun getOnBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher =
        activity.onBackInvokedDispatcher
    /**
     * Registers at default priority. unregisterBackCallback must receive the same callback object
     * to remove it.
     */
    @JvmStatic
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback as OnBackInvokedCallback)
    }
    @JvmStatic
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }

    @JvmStatic
    fun getParcelableArrayListCompat(bundle: Bundle, key: String, clazz: Class<Any>): ArrayList<Any>? =
        bundle.getParcelableArrayList(key, clazz)

    /**
     * Reads the value as androidx ActivityResult, imported here under the alias LaunchResult. An
     * absent value, or one of another type, yields null.
     */
    @JvmStatic
    fun getParcelableCompat(bundle: Bundle, key: String): Any? =
        bundle.getParcelable(key, LaunchResult::class.java)

    @JvmStatic
    fun isTextSelectable(info: AccessibilityNodeInfo): Boolean = info.isTextSelectable
    @JvmStatic
    fun getUniqueId(info: AccessibilityNodeInfo): String? = info.uniqueId
}
