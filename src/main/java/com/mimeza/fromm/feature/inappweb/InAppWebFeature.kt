package com.mimeza.fromm.feature.inappweb

import android.content.Context
import repositories.ChannelRepository

/** What activities hold to open a page in the in-app browser (the graph's provider 55 hands it in). */
interface InAppWebFeature {
    /** The in-app web repository (the graph's provider 95) the browser's screens read through. */
    val browserRepo: ChannelRepository

    fun open(context: Context, url: String)
}
