package com.mimeza.fromm.feature.chat.component.emoticon

/** The animator before an image has loaded, and again after a finished run was reset. */
data object EmoticonStateIdle : EmoticonAnimationState

/** The animation has played its loops (or the image was still or failed): the still image shows. */
data object EmoticonLoadedEvent : EmoticonAnimationState
