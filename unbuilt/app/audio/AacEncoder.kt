/*
 * Turns AAC encoder output into FLV audio payloads: a two-byte tag header, then either a codec
 * config sequence or a raw frame. The first call after construction or resetState writes only the
 * config packet. Every later call wraps the frame it is given. resetState sets the channel mode
 * and arms the config packet again.
 */
package app.audio

import android.media.MediaCodec
import app.holder.AudioEncoder
import app.stream.FlvPacket
import com.pedro.common.b_2
import com.pedro.rtmp.flv.FlvType
import com.pedro.rtmp.flv.audio.AudioFormat
import com.pedro.rtmp.flv.audio.AudioObjectType
import com.pedro.rtmp.flv.audio.AudioSize
import com.pedro.rtmp.flv.audio.AudioSoundRate
import com.pedro.rtmp.flv.audio.AudioSoundType
import com.pedro.rtmp.flv.audio.packet.AacPacket
import java.nio.ByteBuffer

internal class AacEncoder : AudioEncoder() {

    private var sampleRate = 44100
    private var audioSize = AudioSize.SND_16_BIT
    private val header = ByteArray(2)
    private var configSent = false
    private var isStereo = true
    private val objectType = AudioObjectType.AAC_LC

    override fun encode(inputBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo, onEncoded: (FlvPacket) -> Unit) {
        val buffer = b_2.c(inputBuffer, bufferInfo)
        val typeSize = (if (isStereo) AudioSoundType.STEREO else AudioSoundType.MONO).a().toInt()
        val soundRate = when (sampleRate) {
            5500 -> AudioSoundRate.SR_5_5K.a().toInt()
            11025 -> AudioSoundRate.SR_11K.a().toInt()
            22050 -> AudioSoundRate.SR_22K.a().toInt()
            else -> AudioSoundRate.SR_44_1K.a().toInt()
        }
        // Packs format, rate code, sample size and channel bits into one byte. Any rate not listed
        // in this when, 44100 included, takes the SR_44_1K code.
        header[0] = ((AudioFormat.AAC.a().toInt() shl 4) or (soundRate shl 2) or (audioSize.a()
            .toInt() shl 1) or typeSize).toByte()

        val outBuffer: ByteArray
        if (!configSent) {
            val rates = intArrayOf(
                96000, 88200, 64000,
                48000, 44100, 32000, 24000,
                22050, 16000, 12000, 11025,
                8000, 7350
            )
            val size = 9
            outBuffer = ByteArray(size + header.size)
            val channels = if (isStereo) 2 else 1
            val profile = objectType.a().toInt()
            var sampleRateIndex = rates.indexOf(sampleRate)
            // A rate missing from the table uses index 4, the 44100 entry.
            if (sampleRateIndex == -1) sampleRateIndex = 4
            header[1] = AacPacket.Type.SEQUENCE.a().toByte()

            var index = header.size
            // AudioSpecificConfig: profile, sample rate index and channels
            outBuffer[index] =
                ((profile shl 3) or (sampleRateIndex shr 1)).toByte()
            index++
            outBuffer[index] =
                (((sampleRateIndex shl 7) and 0x80) + (channels shl 3)).toByte()
            index++
            // ADTS header; its frame length is the whole packet size
            outBuffer[index] = 0xFF.toByte()
            index++
            outBuffer[index] = 0xF9.toByte()
            index++
            outBuffer[index] = (((profile - 1) shl 6) or (sampleRateIndex shl 2)).toByte()
            index++
            outBuffer[index] = ((outBuffer.size shr 11) or (channels shl 6)).toByte()
            index++
            outBuffer[index] = ((outBuffer.size and 2047) shr 3).toByte()
            index++
            outBuffer[index] = (((outBuffer.size and 7) shl 5) + 31).toByte()
            index++
            outBuffer[index] = 0xFC.toByte()
            // Later calls take the raw branch until resetState clears this flag.
            configSent = true
        } else {
            outBuffer = ByteArray(buffer.remaining() + header.size)
            header[1] = AacPacket.Type.RAW.a().toByte()
            // Copies the frame after the header slot, leaving room for the header.
            buffer.get(outBuffer, header.size, buffer.remaining())
        }
        // The header is copied last because header[1] is set in whichever branch ran.
        System.arraycopy(header, 0, outBuffer, 0, header.size)
        // Integer division converts the presentation time from microseconds to milliseconds.
        onEncoded(FlvPacket(outBuffer, bufferInfo.presentationTimeUs / 1000, outBuffer.size, FlvType.AUDIO))
    }

    override fun resetState(isStereo: Boolean) {
        this.isStereo = isStereo
        configSent = false
    }
}
