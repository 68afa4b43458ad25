package app.analytics.event

import androidx.activity.ComponentActivity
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
        picker.launchPicker()
    }
}
