/*
 * Filters messages against a fixed WARN threshold, prefixes each one with a timestamp and the
 * caller's class, method and line taken from the current stack, and writes it to Android's Log in
 * chunks of at most 2000 characters. logDev and logWarn pick the level and tag, and printLog
 * re-checks the level before doing any work. All formatting and printing inside printLog runs once
 * per entry in loggers, which init seeds with one LogcatWriter.
 */
package app.logging

import com.sendbird.android.internal.log.InternalLogLevel
import com.sendbird.android.internal.log.PredefinedTag
import java.text.SimpleDateFormat
import java.util.Locale

object AppLogger {
    val loggers: MutableList<LogcatWriter> = mutableListOf()
    val tag: PredefinedTag = PredefinedTag.DEFAULT
    val ignoredTags: Set<String> = setOf(AppLogger.javaClass.name)
    /**
     * SimpleDateFormat keeps mutable state, so its use in printLog is synchronized on this
     * instance.
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    /**
     * isLoggable compares enum order against this level, so only levels ordered at or above WARN
     * get through.
     */
    val minLevel: InternalLogLevel = InternalLogLevel.WARN

    init {
        loggers.add(LogcatWriter())
    }

    fun logDev(format: String, vararg args: Any) {
        val logTag = tag.tag()
        val level = InternalLogLevel.DEV
        if (isLoggable(level)) {
            var msg = format
            if (args.isNotEmpty()) {
                // Formatting runs only when args are given, so a literal % in a plain message is
                // printed as is.
                msg = String.format(format, *args)
            }
            printLog(logTag, level, msg)
        }
    }

    fun logWarn(msg: String?) {
        val logTag = tag.tag()
        val level = InternalLogLevel.WARN
        printLog(logTag, level, msg)
    }

    fun printLog(tag: String, level: InternalLogLevel, message: String?) {
        if (!isLoggable(level)) return
        loggers.forEach { writer ->
            val text = StringBuilder()
            val traceElement = Thread.currentThread().stackTrace
            var caller: StackTraceElement? = null
            var found = false
            // The caller is the first frame after the logger's own frames
            for (element in traceElement) {
                val className = element.className
                // found turns true at the first AppLogger frame; the caller is the first later
                // frame whose class neither starts with AppLogger's name nor is in ignoredTags.
                if (className.equals(AppLogger.javaClass.name, ignoreCase = true)) {
                    found = true
                }
                if (found && !className.startsWith(AppLogger.javaClass.name) && !ignoredTags.contains(className)) {
                    caller = element
                    break
                }
            }

            // If no caller frame is found, the label is empty, so the timestamp is left out as
            // well.
            val callerLabel = caller?.let {
                val cls = it.className
                val atoms = cls.split(".")
                // For "app.chat.ChatScreen" this keeps "ChatScreen".
                val lastAtom = atoms[atoms.size - 1]
                val methodName = it.methodName
                val lineNumber = it.lineNumber
                "[${synchronized(timeFormat) { timeFormat.format(System.currentTimeMillis()) }} $lastAtom:$methodName():$lineNumber]"
            } ?: ""

            // A null message prints the label followed by a single space.
            text.append(callerLabel).append(" ").append(message ?: "")

            val finalMessage = text.toString()
            val maxLogSize = 2000

            // Logcat truncates long lines, so the message is printed in numbered chunks
            var contNumber = 0
            var startPos = 0
            // The label and space make finalMessage non-empty, so at least one chunk is written;
            // 4500 characters give chunks 0–2000, 2000–4000 and 4000–4500, the last two prefixed
            // "Cont(1) " and "Cont(2) ".
            while (startPos < finalMessage.length) {
                val chunkSize = minOf(finalMessage.length - startPos, maxLogSize)
                val chunk = finalMessage.substring(startPos, startPos + chunkSize)
                val chunkOut = StringBuilder()
                if (contNumber > 0) {
                    chunkOut.append(String.format(Locale.US, "Cont(%d) ", contNumber))
                }
                chunkOut.append(chunk)
                val outMsg = chunkOut.toString()

                when (level) {
                    // These levels write nothing here even when they pass isLoggable.
                    InternalLogLevel.DEV,
                    InternalLogLevel.VERBOSE,
                    InternalLogLevel.DEBUG,
                    InternalLogLevel.INTERNAL -> { }
                    InternalLogLevel.INFO -> android.util.Log.i(tag, outMsg)
                    InternalLogLevel.WARN -> android.util.Log.w(tag, outMsg)
                    InternalLogLevel.ERROR -> android.util.Log.e(tag, outMsg)
                    else -> throw IllegalArgumentException(
                        java.lang.String.format("unexpected level %s in print.", level)
                    )
                }
                contNumber++
                startPos += maxLogSize
            }
        }
    }

    fun isLoggable(messageLevel: InternalLogLevel): Boolean {
        return messageLevel.order >= minLevel.order
    }
}
