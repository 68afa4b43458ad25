package com.mimeza.fromm.fan.push

/** The server signed this fan out elsewhere; the payload carries nothing else. */
data object LogoutPushMessage : PushReceiver
