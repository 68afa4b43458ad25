package holder

import android.view.View

/** The views of the info dialog layout, looked up once when the dialog's view is created. */
class AudioSessionHolder(
    val rootView: View,
    val positiveButton: View,
    val negativeButton: View,
    val titleView: View,
    val messageView: View,
)
