// Stand-in for RootEncoder's com.pedro.library.util.streamclient.RtmpStreamClient (not served):
// the stream's view of its RTMP client.
package com.pedro.library.util.streamclient

import com.pedro.rtmp.rtmp.RtmpClient

class RtmpStreamClient(val rtmpClient: RtmpClient)
