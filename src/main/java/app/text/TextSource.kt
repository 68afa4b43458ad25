package app.text

import android.content.Context

/**
 * A text shown to the user, given as is or as a string resource.
 */
interface TextSource {
    fun resolve(context: Context?): String
}
