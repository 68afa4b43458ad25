/*
 * Replacement for the RTMP ingest behind the app's API (a remote media server): it accepts RTMP
 * publishers on 127.0.0.1, answers connect, createStream and publish, and keeps which streams are
 * published (app/name) and their metadata while the publisher stays connected. Media packets are
 * read and dropped.
 */
package stubs.server

import com.pedro.rtmp.rtmp.RtmpChunks
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import rtmp.amf.AmfNumber
import rtmp.amf.AmfObject
import rtmp.amf.AmfString

class RtmpServer {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** Streams on air: app/name -> their metadata (empty until the publisher sends it). */
    val live = ConcurrentHashMap<String, Map<String, Any?>>()

    val port: Int get() = server.localPort

    init {
        thread(isDaemon = true, name = "RtmpServer") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    fun stop() = server.close()

    private fun serve(socket: Socket) {
        var app = ""
        var published: String? = null
        try {
            socket.use {
                val input = DataInputStream(socket.getInputStream().buffered())
                val output = socket.getOutputStream().buffered()
                RtmpChunks.serverHandshake(input, output)
                val reader = RtmpChunks.Reader(input)
                while (true) {
                    val message = reader.read()
                    if (message.type != RtmpChunks.COMMAND && message.type != RtmpChunks.DATA) continue
                    val values = message.values()
                    val name = (values.firstOrNull() as? AmfString)?.value
                    val transactionId = (values.getOrNull(1) as? AmfNumber)?.value ?: 0.0
                    when (name) {
                        "connect" -> {
                            app = ((values.getOrNull(2) as? AmfObject)?.findProperty("app") as? AmfString)?.value.orEmpty()
                            // Only _result is sent for connect, whereas an RTMP server per the
                            // protocol also sends Window Acknowledgement Size and Set Peer
                            // Bandwidth messages in reply to connect, which this stub never does.
                            RtmpChunks.writeCommand(output, 0, "_result", transactionId, AmfObject(linkedMapOf(AmfString("fmsVer") to AmfString("FMS/3,0,1,123"))),
                                AmfObject(linkedMapOf(AmfString("level") to AmfString("status"), AmfString("code") to AmfString("NetConnection.Connect.Success"))))
                        }
                        "createStream" -> RtmpChunks.writeCommand(output, 0, "_result", transactionId, null, AmfNumber(1.0))
                        "publish" -> {
                            published = "$app/${(values.getOrNull(3) as? AmfString)?.value}"
                            live[published!!] = emptyMap()
                            RtmpChunks.writeCommand(output, message.streamId, "onStatus", 0.0, null,
                                AmfObject(linkedMapOf(AmfString("level") to AmfString("status"), AmfString("code") to AmfString("NetStream.Publish.Start"))))
                        }
                        "@setDataFrame" -> published?.let { stream ->
                            live[stream] = (values.getOrNull(2) as? AmfObject)?.properties?.entries?.associate { (k, v) -> k.value to (v as? AmfNumber)?.value } ?: emptyMap()
                        }
                    }
                }
            }
        } catch (_: Exception) {
            // The publisher left: its stream is off air.
        } finally {
            published?.let(live::remove)
        }
    }
}
