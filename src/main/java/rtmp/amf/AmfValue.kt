package rtmp.amf

import com.pedro.rtmp.amf.v0.AmfType
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * An AMF0 value: size() counts the bytes write() emits, without the type marker writeType() adds.
 */
abstract class AmfValue {
    abstract fun size(): Int

    abstract fun type(): AmfType

    abstract fun read(stream: InputStream)

    abstract fun write(stream: ByteArrayOutputStream)

    fun writeType(stream: ByteArrayOutputStream) {
        stream.write(type().a().toInt())
    }
}
