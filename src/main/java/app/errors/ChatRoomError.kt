/*
 * Error event wrapping a throwable, which ErrorLogger always writes to logcat.
 */
package app.errors

data class ChatRoomError(val throwable: Throwable) : ErrorEvent
