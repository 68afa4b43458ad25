/*
 * A WebChromeClient that ignores progress updates and gives videos a blank one-pixel poster
 * instead of the default.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class BlankChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {}

    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
