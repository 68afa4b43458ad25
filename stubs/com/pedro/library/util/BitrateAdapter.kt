// Stand-in for RootEncoder's com.pedro.library.util.BitrateAdapter (not served): the state of a
// stream's bitrate adaptation, which the app's own listener (rootencoder/BitrateAdapter.java)
// averages and retunes.
package com.pedro.library.util

class BitrateAdapter {
    @JvmField var listener: Any? = null
    @JvmField var averageBitrate = 0
    @JvmField var sampleCount = 0
    @JvmField var currentBitrate = 0
    @JvmField var maxBitrate = 0
}
