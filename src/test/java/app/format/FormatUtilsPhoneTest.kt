/*
 * Checks normalizePhone with a country code, and formatPhoneNumber on a short input.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatUtilsPhoneTest {
    @Test
    fun koreanNumbersAreDashedAndOtherCountriesKeepDigitsOnly() {
        assertEquals("010-1234-5678", normalizePhone("01012345678", "KR"))
        // Digits past the eleventh are dropped before the dashes go in.
        assertEquals("010-1234-5678", normalizePhone("010-1234-5678999", "KR"))
        assertEquals("13800138000", normalizePhone("138-0013-8000", "CN"))
        assertEquals("123", formatPhoneNumber("123"))
    }
}
