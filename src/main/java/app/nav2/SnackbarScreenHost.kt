/*
 * Shows one image full screen on black, fitted to the screen, with a back button at the top start
 * and, for downloadable images, a download button at the top end. The caller handles navigation
 * through onClickBack and user feedback through showSnackBar. The composable keeps no state except
 * a remembered download helper. A download click hands the image URL to that helper, and its
 * failure callbacks send the same text back to showSnackBar.
 */
package app.nav2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image.ImageParams
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.media.DownloadHelper

/** The full-screen image detail the profile screens open. */
class SnackbarScreenHost {
    /**
     * A null screen still draws the black box and the back button, with no image model and no
     * download button.
     */
    @Composable
    fun show(screen: ImageParams?, onClickBack: () -> Unit, showSnackBar: (String) -> Unit) {
        val context = LocalContext.current
        // Keyed on context, so the helper survives recomposition and is rebuilt only when the
        // context changes.
        val downloadHelper = remember(context) { DownloadHelper(context) }
        // Resolved during composition, because the click and download callbacks below run outside
        // it and cannot call stringResource.
        val failed = stringResource(R.string.download_image_failed)
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AsyncImage(
                model = screen?.url,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
            IconButton(onClick = onClickBack, modifier = Modifier.align(Alignment.TopStart)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White, modifier = Modifier.size(24.dp))
            }
            if (screen != null && screen.downloadable && screen.url.isNotEmpty()) {
                // A failed download is told in a snack bar.
                IconButton(
                    onClick = {
                        downloadHelper.enqueueDownload(
                            url = screen.url,
                            onPreInit = {},
                            onComplete = { if (!it) showSnackBar(failed) },
                            onError = { showSnackBar(failed) },
                        )
                    },
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    Text(stringResource(R.string.download), color = Color.White)
                }
            }
        }
    }
}
