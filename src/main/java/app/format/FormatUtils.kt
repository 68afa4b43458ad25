/*
 * Formats phone numbers and small text values. normalizePhone strips dashes; for the "KR" country
 * code it regroups the digits with formatPhoneNumber and caps the result at 13 characters, and for
 * any other code it caps the bare digits at 20. replacePlaceholder fills "{key}" markers, and
 * parseIsoTimestamp turns UTC millisecond timestamps into epoch milliseconds, returning 0 on
 * failure.
 */
package app.format

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun formatPhoneNumber(raw: String): String {
    // Inputs of up to three characters come back unchanged.
    if (raw.length < 4) {
        return raw
    }
    // Greedy groups split from the first digit run, e.g. "01012345678" gives "010", "1234",
    // "5678", which becomes "010-1234-5678".
    val matchResult = Regex("(\\d{1,3})?(\\d{1,4})?(\\d{1,4})").find(raw)
    if (matchResult == null) {
        return raw
    }
    val prefix: String = matchResult.groupValues[1]
    val middle: String = matchResult.groupValues[2]
    val suffix: String = matchResult.groupValues[3]
    return StringBuilder().apply({
        if (prefix.length > 0) {
            this.append(prefix)
        }
        if (middle.length > 0) {
            this.append("-$middle")
        }
        if (suffix.length > 0) {
            this.append("-$suffix")
        }
    }).toString() ?: raw
}

fun normalizePhone(`phone`: String, `phoneCountryCode`: String): String {
    val digits: String = stripDashes(`phone`)
    if (`phoneCountryCode` == "KR") {
        val formatPhoneNumber: String = formatPhoneNumber(digits)
        // Thirteen characters is exactly the length of "010-1234-5678".
        return formatPhoneNumber.substring(0, formatPhoneNumber.length.coerceAtMost(13))
    }
    return digits.substring(0, digits.length.coerceAtMost(20))
}

val alphanumericRegex: Regex = Regex("^.*(?=.*[0-9])(?=.*[a-zA-Z]).*$")

fun stripDashes(`s`: String): String {
    return `s`.replace("-", "")
}

fun replacePlaceholder(`template`: String, `key`: String, `value`: Any): String {
    return `template`.replace("{$key}", value.toString())
}

fun parseIsoTimestamp(`iso`: String?): Long {
    return kotlin.runCatching {
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
        // A null input throws at the non-null assertion, and that failure, like any parse error,
        // ends in 0.
        formatter.parse(`iso`!!)?.getTime()
    }.getOrNull() ?: 0L
}
