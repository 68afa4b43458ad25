// Stand-in for RootEncoder's com.pedro.encoder.input.video.CameraHelper (not served): the
// camera's facing.
package com.pedro.encoder.input.video

object CameraHelper {
    enum class Facing { BACK, FRONT }
}
