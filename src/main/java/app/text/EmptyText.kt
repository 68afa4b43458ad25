package app.text

import android.content.Context

/**
 * No text: resolves to an empty string, so a dialog leaves out the part it stands for.
 */
data object EmptyText : TextSource {
    override fun resolve(context: Context?): String = ""
}
