/*
 * Wraps each G.711 A-law frame as an FLV audio payload behind a one-byte tag header. The header
 * always declares mono, the 5.5 kHz rate code and the 16-bit size flag. There is no config packet,
 * so no state carries between calls.
 */
package app.audio

import android.media.MediaCodec
import app.holder.AudioEncoder
import app.stream.FlvPacket
import com.pedro.common.b_2
import com.pedro.rtmp.flv.FlvType
import com.pedro.rtmp.flv.audio.AudioFormat
import com.pedro.rtmp.flv.audio.AudioSize
import com.pedro.rtmp.flv.audio.AudioSoundRate
import com.pedro.rtmp.flv.audio.AudioSoundType
import java.nio.ByteBuffer

internal class G711Encoder : AudioEncoder() {

    private var audioSize = AudioSize.SND_16_BIT
    private val header = ByteArray(1)

    override fun encode(inputBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo, onEncoded: (FlvPacket) -> Unit) {
        val buffer = b_2.c(inputBuffer, bufferInfo)
        val soundType = AudioSoundType.MONO.a().toInt()
        header[0] = ((AudioFormat.G711_A.a()
            .toInt() shl 4) or (AudioSoundRate.SR_5_5K.a().toInt() shl 2) or (audioSize.a()
            .toInt() shl 1) or soundType).toByte()

        // The payload is the frame's remaining bytes, placed after the header slot.
        val outBuffer = ByteArray(buffer.remaining() + header.size)
        buffer.get(outBuffer, header.size, buffer.remaining())
        System.arraycopy(header, 0, outBuffer, 0, header.size)
        onEncoded(FlvPacket(outBuffer, bufferInfo.presentationTimeUs / 1000, outBuffer.size, FlvType.AUDIO))
    }

    /**
     * Nothing to reset; the channel mode is fixed to mono.
     */
    override fun resetState(isStereo: Boolean) {}
}
