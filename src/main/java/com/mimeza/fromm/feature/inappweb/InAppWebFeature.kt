package com.mimeza.fromm.feature.inappweb

import android.content.Context

/** What activities hold to open a page in the in-app browser (the graph's provider 55 hands it in). */
interface InAppWebFeature {
    fun open(context: Context, url: String)
}
