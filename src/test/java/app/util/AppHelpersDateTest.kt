/*
 * Checks that formatIsoUtc's output does not shift with the default zone or locale: it stays UTC,
 * with milliseconds.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AppHelpersDateTest {
    @Test
    fun isoTimeIsUtcWithMillisWhateverTheDefaultZoneAndLocale() {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
            Locale.setDefault(Locale("ar"))
            // The 7 ms is padded to three digits, and the digits stay ASCII under the Arabic
            // locale.
            assertEquals("2024-03-01T23:30:05.007Z", AppHelpers.formatIsoUtc(Date(1709335805007L)))
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }
}
