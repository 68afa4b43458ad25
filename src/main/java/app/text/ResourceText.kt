/*
 * Resolves a string resource through the given context, formatted with args.
 */
package app.text

import android.content.Context

data class ResourceText(
    val resToken: Int,
    val args: List<Any> = emptyList(),
) : TextSource {
    override fun resolve(context: Context?): String {
        // A null context yields an empty string.
        return context?.getString(resToken, *args.toTypedArray()) ?: ""
    }

    override fun toString(): String = "Res(id=$resToken, args=$args)"
}
