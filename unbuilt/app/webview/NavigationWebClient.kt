/*
 * Drives the host activity's chrome while pages load and passes some links to startActivity
 * instead of the WebView. When a page starts it expands the app bar, shows the url's host and
 * shows the progress bar, and when the page finishes it hides the bar. Both
 * shouldOverrideUrlLoading overloads end in handleUrl.
 */
package app.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvotor.webview.IxvoTorWebViewActivity
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2

internal class NavigationWebClient(linkActivity: IxvoTorWebViewActivity) : WebViewClient() {

    private val linkActivity = linkActivity
    private val hostActivity = linkActivity

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        hostActivity.progressBar.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hostActivity.appBarLayout.setExpanded(true)
        if (!url.isNullOrEmpty()) {
            hostActivity.tvUrl.text = Uri.parse(url).host
        }
        hostActivity.progressBar.visibility = View.VISIBLE
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(Uri.parse(url))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(request.url)
    }

    private fun handleUrl(uri: Uri): Boolean {
        // A non-null intent from b_2.a starts an activity and stops the WebView loading; a failed
        // start is swallowed but still counts as handled.
        val intent: Intent? = b_2.a(linkActivity, uri)
        if (intent != null) {
            try {
                linkActivity.startActivity(intent)
            } catch (ignored: Exception) {
            }
            return true
        }
        return false
    }
}
