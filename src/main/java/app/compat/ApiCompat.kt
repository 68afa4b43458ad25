/*
 * Static one-call wrappers around newer Android platform methods on editor info, accessibility
 * nodes, SQLite databases, views and icons. @JvmStatic lets Java callers invoke them directly on
 * ApiCompat.
 */
package app.compat

import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Icon
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo

object ApiCompat {
    @JvmStatic
    fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
        // Start offset 0 declares that the given text begins at the very start of the editor's
        // content.
        info.setInitialSurroundingSubText(text, 0)
    }
    @JvmStatic
    fun getStateDescription(info: AccessibilityNodeInfo): CharSequence? = info.stateDescription
    @JvmStatic
    fun setStateDescription(info: AccessibilityNodeInfo, text: CharSequence?) {
        info.stateDescription = text
    }
    @JvmStatic
    fun execPerConnectionSql(db: SQLiteDatabase, sql: String, args: Array<Any?>?) {
        db.execPerConnectionSQL(sql, args)
    }
    @JvmStatic
    fun makeImportantForContentCapture(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
    @JvmStatic
    fun adaptiveIconFromUri(uri: Uri): Icon = Icon.createWithAdaptiveBitmapContentUri(uri)
}
