package app.push.parse

import com.mimeza.fromm.fan.push.PushReceiver

/** A received push payload that reads itself into the app's push message. */
interface PushMessageConvertible {
    fun toPushMessage(): PushReceiver
}
