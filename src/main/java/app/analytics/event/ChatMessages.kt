package app.analytics.event

import android.widget.Toast
import androidx.activity.ComponentActivity
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.core.platform.media.PickedItem
import com.mimeza.fromm.core.platform.media.PickerOption
import java.lang.ref.WeakReference

/**
 * The chat room's media upload manager: opens the gallery picker for the activity it is built
 * with (before that activity starts, as the picker registers its launchers then) and hands each
 * picked image or video to the callback given to [upload].
 */
class ChatMessages(activity: ComponentActivity) {
    private val picker = MediaPicker(WeakReference(activity))

    fun upload(onSelected: (PickedItem) -> Unit, imageOnly: Boolean) {
        // Pictures open the room's upload page, which crops them there.
        picker.options = PickerOption(imageOnly = imageOnly, crop = false)
        picker.onCancel = { item, _ -> onSelected(item) }
        // A video over the length limit is told, as an unsupported file is (UnsupportedFormatNotifier).
        picker.onPermissionDenied = { fail ->
            val activity = picker.activity.get()
            if (fail == MediaPicker.Fail.ExceedVideoRunningTime && activity != null) {
                Toast.makeText(activity, R.string.inappweb_video_running_time_exceeded, Toast.LENGTH_SHORT).show()
            }
        }
        picker.launchPicker()
    }
}
