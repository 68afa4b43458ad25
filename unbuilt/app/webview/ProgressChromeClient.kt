/*
 * Copies load progress, 0 to 100, onto the activity's progress bar and gives videos a blank
 * one-pixel poster.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixvotor.webview.IxvoTorWebViewActivity

internal class ProgressChromeClient(private val activity: IxvoTorWebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.progressBar.progress = newProgress
    }

    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
