// Stand-in for RootEncoder's com.pedro.encoder.input.audio.GetMicrophoneData (not served): where
// a microphone's frames go.
package com.pedro.encoder.input.audio

fun interface GetMicrophoneData {
    fun inputPCMData(data: ByteArray)
}
