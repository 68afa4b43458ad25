package com.mimeza.fromm.feature.inappweb

import android.content.Context
import android.content.Intent
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity
import repositories.ChannelRepository

/** The graph's in-app web feature (provider 55): opens a page in InAppBrowserActivity. */
class InAppWebBridge(override val browserRepo: ChannelRepository) : InAppWebFeature {
    override fun open(context: Context, url: String) {
        context.startActivity(
            Intent(context, InAppBrowserActivity::class.java).putExtra("url", url),
        )
    }
}
