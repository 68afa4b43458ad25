/*
 * Percent-encodes and decodes ranges of a string. Both functions scan first and return a plain
 * substring when nothing needs changing, switching to an output buffer only at the first character
 * that does. Encoding escapes each affected code point byte by byte through HEX_DIGITS, and in
 * strict mode isPercentEncodedAt decides whether an existing '%' may stay.
 */
package app.net.encoding

import Jb.h_2
import ub.c_2

object UrlCodec {
    /**
     * Indexed by nibble value, so byte 0xC3 is written as %C3 in uppercase.
     */
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3',
        '4', '5', '6', '7',
        '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'
    )

    /**
     * Delegates with identical arguments to percentEncodeRange.
     */
    fun String.percentEncode(
        pos: Int = 0,
        limit: Int = length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean = false,
        unicodeAllowed: Boolean = false
    ): String = percentEncodeRange(pos, limit, encodeSet, alreadyEncoded, strict, plusIsSpace, unicodeAllowed)

    fun String.percentEncodeRange(
        pos: Int = 0,
        limit: Int = length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean = false,
        unicodeAllowed: Boolean = false
    ): String {
        var i = pos
        while (i < limit) {
            val codePoint = codePointAt(i)
            // A code point needs escaping if it is below 0x20, is 0x7f, is non-ASCII without
            // unicodeAllowed, is in encodeSet, is a '%' that may not stay (not already encoded, or
            // strict and not a valid escape), or is '+' when plusIsSpace.
            if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && !unicodeAllowed) ||
                mb.f_2.I(encodeSet, codePoint.toChar()) || (codePoint == '%'.code && (!alreadyEncoded || (strict && !isPercentEncodedAt(
                    i,
                    limit
                )))) || (codePoint == '+'.code && plusIsSpace)
            ) {
                val out = h_2()
                out.Z(pos, i, this)
                var utf8Buffer: h_2? = null
                while (i < limit) {
                    val next = codePointAt(i)
                    // With alreadyEncoded, tab, newline, carriage return and code point 12 are
                    // dropped, while i still advances past them.
                    if (!alreadyEncoded || (next != '\t'.code && next != '\n'.code && next != 12 && next != '\r'.code)) {
                        // Identity check against the form encode set: spaces become '+'
                        if (next == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                            out.a0("+")
                        } else if (next == '+'.code && plusIsSpace) {
                            // An already encoded '+' stays literal; otherwise it is escaped so
                            // that a decoder reading '+' as a space cannot change it.
                            out.a0(if (alreadyEncoded) "+" else "%2B")
                        } else if (next >= 0x20 && next != 0x7f && (next < 0x80 || unicodeAllowed) &&
                            !mb.f_2.I(encodeSet, next.toChar()) && (next != '%'.code || (alreadyEncoded && (!strict || isPercentEncodedAt(
                                i,
                                limit
                            ))))
                        ) {
                            out.b0(next)
                        } else {
                            if (utf8Buffer == null) utf8Buffer = h_2()
                            utf8Buffer.b0(next)
                            while (!utf8Buffer.m()) {
                                // Each buffered byte becomes '%' plus two hex digits, high nibble
                                // first: byte 0x2F yields %2F.
                                val byte = utf8Buffer.readByte().toInt() and 255
                                out.P(37)
                                out.P(HEX_DIGITS[byte shr 4 and 15].code)
                                out.P(HEX_DIGITS[byte and 15].code)
                            }
                        }
                    }
                    // Advancing by charCount steps over both halves of a surrogate pair.
                    i += Character.charCount(next)
                }
                return out.t()
            }
            i += Character.charCount(codePoint)
        }
        // No code point needed escaping, so the range is returned without building a buffer.
        return substring(pos, limit)
    }

    fun String.percentDecode(
        pos: Int = 0,
        limit: Int = length,
        plusIsSpace: Boolean = false
    ): String {
        var i = pos
        while (i < limit) {
            val char = this[i]
            if (char == '%' || (char == '+' && plusIsSpace)) {
                val out = h_2()
                out.Z(pos, i, this)
                while (i < limit) {
                    val codePoint = codePointAt(i)
                    // An escape needs two characters after '%' within limit, and both must give a
                    // value other than -1 from c_2.k; otherwise the '%' is copied as is. Example:
                    // "%41" yields (4 shl 4) + 1 = 65.
                    if (codePoint == '%'.code && i + 2 < limit) {
                        val high = c_2.k(this[i + 1])
                        val low = c_2.k(this[i + 2])
                        if (high != -1 && low != -1) {
                            out.P((high shl 4) + low)
                            // Skips the '%' and both hex digits, three characters in all.
                            i = Character.charCount(codePoint) + i + 2
                            continue
                        }
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        out.P(32)
                        i++
                        continue
                    }
                    out.b0(codePoint)
                    i += Character.charCount(codePoint)
                }
                return out.t()
            }
            i++
        }
        return substring(pos, limit)
    }

    /**
     * Strict encoding uses this to keep a '%' only when it starts a complete escape that ends
     * before limit.
     */
    fun String.isPercentEncodedAt(pos: Int, limit: Int): Boolean =
        pos + 2 < limit && this[pos] == '%' && c_2.k(this[pos + 1]) != -1 && c_2.k(this[pos + 2]) != -1
}
