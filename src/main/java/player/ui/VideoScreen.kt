/*
 * Plays one video link in full screen. The link first gets the session's CDN signing values as
 * query parameters. One ExoPlayer is built for the composition and released when the composition
 * leaves, and a PlayerView shows it with its own controls. A button drawn over the video finishes
 * the activity.
 */
package player.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.mimeza.fromm.feature.interf.player.VideoPlayerActivity
import media.ApiServiceGeneratorImpl

/**
 * Plays [videoIRI], signed with the CloudFront query parameters, in a full-screen
 * player with a button that closes [activity].
 */
@Composable
fun VideoScreen(
    activity: VideoPlayerActivity,
    videoIRI: String
) {
    // The Policy, Signature and Key-Pair-Id values are read from ApiServiceGeneratorImpl on every
    // composition; appendQueryParameter encodes each value and keeps any query the link already
    // has.
    val cloudFrontUrl = Uri.parse(videoIRI)
        .buildUpon()
        .appendQueryParameter("Policy", ApiServiceGeneratorImpl.POLICY)
        .appendQueryParameter("Signature", ApiServiceGeneratorImpl.SIGNATURE)
        .appendQueryParameter("Key-Pair-Id", ApiServiceGeneratorImpl.KEY_PAIR_ID)
        .build()

    // With no keys, remember builds the player once, and the media item is set only here, so a
    // later change of videoIRI or of the signing values does not reach it.
    val exoPlayer = remember {
        ExoPlayer.Builder(activity)
            .build().apply {
                setMediaItem(MediaItem.fromUri(cloudFrontUrl))
                prepare()
                // Playback starts as soon as prepare has buffered enough, with no tap needed.
                playWhenReady = true
            }
    }

    // Keyed on Unit, the effect is set up once, and onDispose releases the player when the screen
    // leaves the composition.
    DisposableEffect(Unit) {
        onDispose { exoPlayer.release() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The factory attaches the remembered player once; next and previous are hidden because
        // only one item is loaded.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    setPlayer(exoPlayer)
                    setUseController(true)
                    setShowNextButton(false)
                    setShowPreviousButton(false)
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // The modifiers apply in order: below the status bar, 8 dp in from the corner, on a
        // half-transparent black circle 40 dp across.
        IconButton(
            onClick = {
                activity.finish()
            },
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(8.dp)
                .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                .size(40.dp)
        ) {
            Icon(
                painter = painterResource(android.R.drawable.ic_media_rew),
                contentDescription = "Back"
            )
        }
    }
}
