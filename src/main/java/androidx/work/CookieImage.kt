package androidx.work

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import java.util.Locale

// The first commit's CookieImage (minified androidx.work.z_2.b) in source form; its composer form
// waits in unbuilt/androidx/work/UiHelpers.kt as the second copy.

/**
 * [data] loaded with [cookie] as its Cookie header (the media CDN's signed cookie), showing
 * [placeholderResId] while it loads and [errorResId] when it fails (each only when given);
 * [onState] hears the load's states.
 */
@Composable
fun CookieImage(
    data: Any?,
    modifier: Modifier,
    placeholderResId: Int? = null,
    errorResId: Int? = null,
    contentDescription: String? = "",
    contentScale: ContentScale = ContentScale.Crop,
    cookie: String,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    // Locale.ROOT keeps the lowercased header name independent of the device locale.
    val headers = NetworkHeaders.Builder().set("Cookie".lowercase(Locale.ROOT), cookie).build()
    val builder = ImageRequest.Builder(LocalContext.current).data(data).httpHeaders(headers)
    // Error and placeholder are only set when given; a null leaves the builder's own value.
    if (errorResId != null) builder.error(errorResId)
    if (placeholderResId != null) builder.placeholder(placeholderResId)
    AsyncImage(builder.build(), contentDescription, modifier, onState = onState, contentScale = contentScale)
}
