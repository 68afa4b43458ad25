/*
 * Writes internal log messages to Android logcat under the predefined default tag, prefixed with
 * the calling class, method and line. log() formats the text and passes it to print(). print()
 * drops anything below the WARN minimum, finds the caller in the current stack trace, and splits
 * the text into logcat-sized chunks. All state lives in the companion object, so calls go through
 * AuthLogger without an instance.
 */
package app.authlog

import android.util.Log
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.PredefinedTag
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

abstract class AuthLogger {
    companion object {
        /**
         * print() writes its full output once for each entry in this list; the init block adds one
         * entry.
         */
        val loggers: ArrayList<LogcatSink> = ArrayList()
        val tag = PredefinedTag.DEFAULT
        /**
         * A frame whose class name exactly equals one of these is skipped when print() looks for
         * the caller.
         */
        val loggerClassNames: Set<String> = setOf(AuthLogger::class.java.name)
        val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

        /**
         * Both log() and print() drop any message whose level order is below this one's.
         */
        internal val minLevel: AuthInternalLogLevel = AuthInternalLogLevel.WARN

        init {
            loggers.add(LogcatSink())
        }

        fun log(format: String, vararg args: Any?) {
            val tag = this@Companion.tag.tag()
            // Every call through log() uses DEV, which falls in print()'s branch that writes
            // nothing to logcat.
            val level: AuthInternalLogLevel = AuthInternalLogLevel.DEV
            if (level.order >= minLevel.order) {
                // The text is formatted only when arguments are given, so a message with a literal
                // percent sign and no arguments passes through unchanged.
                val message = if (args.isNotEmpty()) String.format(format, *args) else format
                print(tag, level, message)
            }
        }

        internal fun print(tag: String?, level: AuthInternalLogLevel, message: String?) {
            if (level.order < minLevel.order) return

            loggers.forEach { logger ->
                var prefix = ""
                var msg = message ?: ""

                val traces = Thread.currentThread().stackTrace
                val loggerClassName = AuthLogger::class.java.name
                var startCounting = false

                // Find first trace which isn't logger classes.
                traces.find {
                    // Frames before the first AuthLogger frame, such as the getStackTrace call
                    // itself, are ignored; startsWith also matches AuthLogger$Companion.
                    if (it.className.startsWith(loggerClassName)) {
                        startCounting = true
                    }
                    return@find startCounting && !it.className.startsWith(loggerClassName) &&
                        !loggerClassNames.contains(it.className)
                }?.let { trace ->
                    val caller = trace.className.split(".")
                    val callerMethod = trace.methodName
                    val lineNum = trace.lineNumber
                    prefix = "[${timeFormat.format(System.currentTimeMillis())} " +
                        "${caller.last()}:$callerMethod():$lineNum]"
                }

                // The added space means msg is never empty, so the loop below always logs at least
                // one chunk.
                msg = "$prefix $msg"

                val length = msg.length
                // Example: a 4500-character message is logged as chunks of 2000, 2000 and 500; the
                // second and third chunks start with Cont(1) and Cont(2).
                val linePortion = 2000
                var offset = 0
                var index = 0
                while (offset < length) {
                    val size = minOf(length - offset, linePortion)
                    val builder = StringBuilder()

                    if (index > 0) {
                        builder.append(String.format(Locale.US, "Cont(%d) ", index))
                    }

                    builder.append(msg.substring(offset, offset + size))

                    when (level) {
                        AuthInternalLogLevel.WARN -> Log.w(tag, builder.toString())
                        AuthInternalLogLevel.INFO -> Log.i(tag, builder.toString())
                        AuthInternalLogLevel.ERROR -> Log.e(tag, builder.toString())
                        AuthInternalLogLevel.INTERNAL,
                        AuthInternalLogLevel.DEBUG,
                        AuthInternalLogLevel.VERBOSE,
                        AuthInternalLogLevel.DEV -> {
                            // not printed to logcat
                        }
                        else -> {
                            // Reached only for an enum value not listed above.
                            throw IllegalArgumentException(String.format("unexpected level %s in print.", level))
                        }
                    }
                    offset += size
                    index++
                }
            }
        }
    }
}
