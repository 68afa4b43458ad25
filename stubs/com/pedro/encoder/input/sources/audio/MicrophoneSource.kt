// Stand-in for RootEncoder's microphone source (not served). The microphone is a device and is
// not rebuilt: it is created and started, and yields no audio.
package com.pedro.encoder.input.sources.audio

import com.pedro.encoder.input.audio.GetMicrophoneData

class MicrophoneSource(val audioSource: Int) {
    class MicrophoneManager {
        var isRunning = false
            internal set
        var muted = false

        fun createMicrophone(sampleRate: Int): Boolean = sampleRate > 0
    }

    val microphone = MicrophoneManager()
    var created = false
    var sampleRate = 32000

    fun start(getMicrophoneData: GetMicrophoneData) {
        microphone.isRunning = true
    }

    fun stop() {
        microphone.isRunning = false
    }
}
