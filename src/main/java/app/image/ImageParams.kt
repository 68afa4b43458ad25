package app.image

/** An image to show full screen; downloadable adds the download button, background marks a background image. */
data class ImageParams(
    val url: String,
    val downloadable: Boolean,
    val background: Boolean,
)
