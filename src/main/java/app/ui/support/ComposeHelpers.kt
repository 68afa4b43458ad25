package app.ui.support

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

object ComposeHelpers {

    // A picker request for one media type (image only, video only, or both).
    @JvmStatic
    fun buildPickVisualMediaRequest(
        mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    ): PickVisualMediaRequest = PickVisualMediaRequest(mediaType)

    // A route argument the destination cannot do without: a missing one throws.
    @JvmStatic
    fun getBundleString(entry: NavBackStackEntry, key: String): String =
        checkNotNull(entry.arguments?.getString(key)) { "Missing argument $key" }

    // Takes a value a returning screen left in the saved state, so it is read only once.
    @JvmStatic
    fun <T> removeSavedStateValue(savedState: SavedStateHandle, key: String, default: T): T =
        savedState.remove<T>(key) ?: default
}
