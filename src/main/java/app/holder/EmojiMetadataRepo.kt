package app.holder

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mimeza.fromm.feature.inappweb.browser.BrowserCallback
import java.lang.ref.WeakReference

/**
 * The in-app browser's file chooser: answers a page's file input with an image picked from the
 * device. Made while the activity is being constructed, so its result launchers register in time.
 */
class EmojiMetadataRepo(val activityRef: WeakReference<Activity>) {
    /** The page's pending file request, answered once. */
    var fileCallback: WeakReference<ValueCallback<Array<Uri>>>? = null

    private val imagePicker: ActivityResultLauncher<String>? = (activityRef.get() as? ComponentActivity)
        ?.registerForActivityResult(ActivityResultContracts.GetContent()) { BrowserCallback(this, 0).onActivityResult(it) }

    /** Storage permissions asked before Android 11; the picker opens once all are granted. */
    val permissionLauncher: ActivityResultLauncher<Array<String>>? = (activityRef.get() as? ComponentActivity)
        ?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { BrowserCallback(this, 1).onActivityResult(it) }

    fun launchImagePicker() {
        imagePicker?.launch("image/*")
    }

    fun onAllPermissionsGranted() = launchImagePicker()
}
