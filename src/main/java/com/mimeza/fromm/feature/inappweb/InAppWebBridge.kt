package com.mimeza.fromm.feature.inappweb

import android.content.Context
import android.content.Intent
import repositories.ChannelRepository

/** The graph's in-app web feature (provider 55): opens a page in InAppBrowserActivity. */
class InAppWebBridge(override val browserRepo: ChannelRepository) : InAppWebFeature {
    override fun open(context: Context, url: String) {
        // Named, not referenced: the activity waits on the external link launcher.
        context.startActivity(
            Intent().setClassName(context, "com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity").putExtra("url", url),
        )
    }
}
