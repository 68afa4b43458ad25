package app.authlog

/**
 * The one sink AuthLogger registers: the logger writes each chunk to logcat itself, so the sink
 * holds nothing.
 */
class LogcatSink
