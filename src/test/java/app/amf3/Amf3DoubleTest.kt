/*
 * Checks that Amf3Double writes a value as eight bytes and reads those bytes back as an equal
 * double, and that Amf3TaggedValue reports a marker byte for each constructor argument.
 */
package app.amf3

import com.pedro.rtmp.amf.v3.Amf3Type
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class Amf3DoubleTest {
    @Test
    fun writesEightBigEndianIeee754BytesAndReadsThemBack() {
        val out = ByteArrayOutputStream()
        Amf3Double().apply { value = 1.5; writeValue(out) }
        // The expected bytes are 1.5 as a big-endian IEEE 754 double, most significant byte first.
        assertArrayEquals(byteArrayOf(0x3F, 0xF8.toByte(), 0, 0, 0, 0, 0, 0), out.toByteArray())

        val read = Amf3Double()
        read.readValue(ByteArrayInputStream(out.toByteArray()))
        // A delta of 0.0 requires an exact round trip.
        assertEquals(1.5, read.value, 0.0)
        assertEquals(Amf3Type.DOUBLE, read.type)
    }

    @Test
    fun taggedValuesReportTheirAmf3Markers() {
        assertEquals(0x03.toByte(), Amf3TaggedValue(4).type.mark)
        assertEquals(0x02.toByte(), Amf3TaggedValue(1).type.mark)
        assertEquals(0x01.toByte(), Amf3TaggedValue(3).type.mark)
        assertEquals(0x00.toByte(), Amf3TaggedValue(9).type.mark)
    }
}
