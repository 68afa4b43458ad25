package com.mimeza.fromm.feature.live.component

/** What the live header shows: Ready and Ongoing show the room's info, Ongoing also the timer; Close only the close button; Hide nothing. */
enum class HeaderType { Ready, Ongoing, Close, Hide }
