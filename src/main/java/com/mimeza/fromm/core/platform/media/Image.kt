/*
 * Holds an image's path with its width and height; toString prints all three.
 */
package com.mimeza.fromm.core.platform.media

data class Image(
  val path: String,
  val width: Int,
  val height: Int
) {
  override fun toString(): String {
    return "Image(path=$path, width=$width, height=$height)"
  }
}
