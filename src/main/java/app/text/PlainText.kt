/*
 * A TextSource holding a literal string; resolve ignores the context.
 */
package app.text

import android.content.Context

data class PlainText(
    val text: String,
) : TextSource {
    override fun resolve(context: Context?): String {
        return text
    }

    override fun toString(): String = "Text(text=$text)"
}
