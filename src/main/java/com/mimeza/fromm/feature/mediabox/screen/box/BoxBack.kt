package com.mimeza.fromm.feature.mediabox.screen.box

/** Effect that leaves the media box screen. */
data object BoxBack : BoxEffect
