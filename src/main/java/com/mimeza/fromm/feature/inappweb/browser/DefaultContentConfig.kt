package com.mimeza.fromm.feature.inappweb.browser

/** No media attached to the post yet (Image and Video are the other local media). */
data object DefaultContentConfig : BrowserMarker
