package util

import java.util.Locale

/** A length in seconds as minutes and seconds, "mm:ss"; 75 gives "01:15". */
fun formatDuration(seconds: Long): String =
    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

/** A time in milliseconds as "mm:ss", dropping the part below a second. */
fun formatMillisToTime(millis: Long): String = formatDuration(millis / 1000)
