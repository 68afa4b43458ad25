package app.logging

/**
 * One output of AppLogger: the messages AppLogger.printLog formats go to Logcat.
 */
class LogcatWriter
