package com.mimeza.fromm.feature.mediabox.screen.box

/** Action sent by the top bar's back button; it is answered with BoxBack. */
data object OnClickBack : BoxAction
