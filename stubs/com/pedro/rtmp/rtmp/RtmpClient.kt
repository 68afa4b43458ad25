// Stand-in for RootEncoder's com.pedro.rtmp.rtmp.RtmpClient, which no registry serves. The
// connection is real: the RTMP handshake, then connect, createStream and publish as AMF0 commands
// (written with the app's own rtmp.amf values) over chunked messages, and the stream's metadata.
// The stand-in camera and microphone yield no frames, so no audio or video packets follow.
package com.pedro.rtmp.rtmp

import com.pedro.common.ConnectChecker
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.URI
import kotlin.concurrent.thread
import rtmp.amf.AmfNumber
import rtmp.amf.AmfObject
import rtmp.amf.AmfString
import rtmp.amf.AmfValue
import rtmp.amf.readAmfValue

class RtmpClient(private val connectChecker: ConnectChecker) {
    private var user: String? = null
    private var password: String? = null
    private var width = 640
    private var height = 480
    private var fps = 30
    @Volatile private var socket: Socket? = null

    var isStreaming = false
        private set

    /**
     * These are only stored here and never sent, so a server's authentication challenge is not
     * answered; RootEncoder's client uses them to answer it and reports onAuthError or
     * onAuthSuccess, which this stub never calls.
     */
    fun setAuthorization(user: String?, password: String?) {
        this.user = user
        this.password = password
    }

    fun setVideoResolution(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun setFps(fps: Int) {
        this.fps = fps
    }

    /** Connects to rtmp://host[:port]/app/streamName and publishes the stream, off the caller's thread. */
    fun connect(url: String) {
        connectChecker.onConnectionStarted(url)
        thread(name = "RtmpClient") {
            try {
                val uri = URI(url)
                // Only the plain rtmp scheme passes this check, so an rtmps URL fails through
                // onConnectionFailed; RootEncoder's client also accepts rtmps and connects over
                // TLS.
                require(uri.scheme == "rtmp" && uri.host != null) { "Endpoint malformed, should be: rtmp://ip:port/appname/streamname" }
                val path = uri.path.trim('/')
                val app = path.substringBefore('/')
                val streamName = path.substringAfter('/', "")
                require(app.isNotEmpty() && streamName.isNotEmpty()) { "Endpoint malformed, should be: rtmp://ip:port/appname/streamname" }
                val s = Socket(uri.host, if (uri.port == -1) 1935 else uri.port).also { socket = it }
                val input = DataInputStream(s.getInputStream().buffered())
                val output = s.getOutputStream().buffered()
                RtmpChunks.clientHandshake(input, output)
                val reader = RtmpChunks.Reader(input)
                val tcUrl = "rtmp://${uri.host}${if (uri.port == -1) "" else ":${uri.port}"}/$app"
                RtmpChunks.writeCommand(output, 0, "connect", 1.0, AmfObject(linkedMapOf(
                    AmfString("app") to AmfString(app), AmfString("flashVer") to AmfString("FMLE/3.0 (compatible; FMSc/1.0)"),
                    AmfString("tcUrl") to AmfString(tcUrl), AmfString("type") to AmfString("nonprivate"),
                )))
                reader.awaitResult(1.0)
                RtmpChunks.writeCommand(output, 0, "createStream", 2.0, null)
                val streamId = (reader.awaitResult(2.0).lastOrNull() as? AmfNumber)?.value?.toInt() ?: 1
                RtmpChunks.writeCommand(output, streamId, "publish", 0.0, null, AmfString(streamName), AmfString("live"))
                reader.awaitStatus("NetStream.Publish.Start")
                RtmpChunks.writeData(output, streamId, AmfString("@setDataFrame"), AmfString("onMetaData"), AmfObject(linkedMapOf(
                    AmfString("width") to AmfNumber(width.toDouble()), AmfString("height") to AmfNumber(height.toDouble()),
                    AmfString("framerate") to AmfNumber(fps.toDouble()),
                )))
                isStreaming = true
                connectChecker.onConnectionSuccess()
            } catch (e: Exception) {
                closeSocket()
                connectChecker.onConnectionFailed(e.message ?: e.toString())
            }
        }
    }

    fun disconnect() {
        val wasStreaming = isStreaming
        isStreaming = false
        closeSocket()
        if (wasStreaming) connectChecker.onDisconnect()
    }

    private fun closeSocket() {
        runCatching { socket?.close() }
        socket = null
    }
}

/** RTMP's handshake and chunk stream, for the stand-in client and the test server. */
object RtmpChunks {
    private const val HANDSHAKE_SIZE = 1536
    const val COMMAND = 20
    const val DATA = 18
    private const val SET_CHUNK_SIZE = 1

    fun clientHandshake(input: DataInputStream, output: OutputStream) {
        output.write(3)
        output.write(ByteArray(HANDSHAKE_SIZE))
        output.flush()
        if (input.readUnsignedByte() != 3) throw IOException("Unsupported RTMP version")
        val s1 = ByteArray(HANDSHAKE_SIZE).also(input::readFully)
        input.readFully(ByteArray(HANDSHAKE_SIZE))
        output.write(s1)
        output.flush()
    }

    fun serverHandshake(input: DataInputStream, output: OutputStream) {
        if (input.readUnsignedByte() != 3) throw IOException("Unsupported RTMP version")
        val c1 = ByteArray(HANDSHAKE_SIZE).also(input::readFully)
        output.write(3)
        output.write(ByteArray(HANDSHAKE_SIZE))
        output.write(c1)
        output.flush()
        input.readFully(ByteArray(HANDSHAKE_SIZE))
    }

    /** An AMF0 command: its name, transaction id, a command object (null when absent) and arguments. */
    fun writeCommand(output: OutputStream, streamId: Int, name: String, transactionId: Double, commandObject: AmfValue?, vararg args: AmfValue?) =
        write(output, COMMAND, streamId, listOf(AmfString(name), AmfNumber(transactionId), commandObject) + args)

    fun writeData(output: OutputStream, streamId: Int, vararg values: AmfValue?) = write(output, DATA, streamId, values.toList())

    /** One message on chunk stream 3 in chunks of the default 128 bytes; a null value is AMF0's null marker. */
    @Synchronized
    fun write(output: OutputStream, type: Int, streamId: Int, values: List<AmfValue?>) {
        val body = ByteArrayOutputStream()
        values.forEach { value -> if (value == null) body.write(5) else { value.writeType(body); value.write(body) } }
        val payload = body.toByteArray()
        output.write(3)
        output.write(byteArrayOf(0, 0, 0, (payload.size shr 16).toByte(), (payload.size shr 8).toByte(), payload.size.toByte(), type.toByte()))
        output.write(byteArrayOf(streamId.toByte(), (streamId shr 8).toByte(), (streamId shr 16).toByte(), (streamId shr 24).toByte()))
        payload.toList().chunked(128).forEachIndexed { i, chunk ->
            if (i > 0) output.write(0xC3)
            output.write(chunk.toByteArray())
        }
        output.flush()
    }

    /** A whole message read back from its chunks. */
    class Message(val type: Int, val streamId: Int, val payload: ByteArray) {
        /** The AMF0 values of a command or data message; null markers read as null. */
        fun values(): List<AmfValue?> {
            val input = payload.inputStream()
            val values = mutableListOf<AmfValue?>()
            while (input.available() > 0) values += readValue(input)
            return values
        }
    }

    fun readValue(input: InputStream): AmfValue? {
        input.mark(1)
        return when (input.read()) {
            5, 6 -> null
            1 -> AmfNumber(input.read().toDouble())
            else -> { input.reset(); readAmfValue(input) }
        }
    }

    class Reader(private val input: DataInputStream) {
        private var chunkSize = 128
        private class Partial(var type: Int = 0, var streamId: Int = 0, var length: Int = 0, val body: ByteArrayOutputStream = ByteArrayOutputStream())
        private val streams = HashMap<Int, Partial>()

        fun read(): Message {
            while (true) {
                val first = input.readUnsignedByte()
                val fmt = first shr 6
                val csid = when (val id = first and 0x3F) {
                    0 -> input.readUnsignedByte() + 64
                    1 -> input.readUnsignedByte() + 64 + input.readUnsignedByte() * 256
                    else -> id
                }
                val partial = streams.getOrPut(csid) { Partial() }
                if (fmt <= 2) {
                    val timestamp = read24()
                    if (fmt <= 1) {
                        partial.length = read24()
                        partial.type = input.readUnsignedByte()
                        if (fmt == 0) partial.streamId = Integer.reverseBytes(input.readInt())
                    }
                    if (timestamp == 0xFFFFFF) input.readInt()
                }
                val chunk = ByteArray(minOf(chunkSize, partial.length - partial.body.size())).also(input::readFully)
                partial.body.write(chunk)
                if (partial.body.size() < partial.length) continue
                val message = Message(partial.type, partial.streamId, partial.body.toByteArray())
                partial.body.reset()
                if (message.type == SET_CHUNK_SIZE) chunkSize = DataInputStream(message.payload.inputStream()).readInt() else return message
            }
        }

        private fun read24() = (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8) or input.readUnsignedByte()

        /** The values after the transaction id of the _result answering [transactionId]; an _error throws. */
        fun awaitResult(transactionId: Double): List<AmfValue?> {
            while (true) {
                val message = read()
                if (message.type != COMMAND) continue
                val values = message.values()
                val name = (values.firstOrNull() as? AmfString)?.value
                if ((values.getOrNull(1) as? AmfNumber)?.value != transactionId) continue
                if (name == "_error") throw IOException("Command $transactionId refused: $values")
                if (name == "_result") return values.drop(2)
            }
        }

        /** Waits for the onStatus with [code]; another error status throws. */
        fun awaitStatus(code: String) {
            while (true) {
                val message = read()
                if (message.type != COMMAND) continue
                val values = message.values()
                if ((values.firstOrNull() as? AmfString)?.value != "onStatus") continue
                val status = ((values.lastOrNull() as? AmfObject)?.findProperty("code") as? AmfString)?.value
                if (status == code) return
                if (status != null && status.contains("Failed") || status?.contains("BadName") == true) throw IOException(status)
            }
        }
    }
}
