/*
 * Shows chat emoticons through Coil painters in Compose. EmoticonItemImage works out a URL,
 * possibly a proxy URL taken from MediaProxyViewModel's cache or loaded by loadEmoticonProxy. It
 * builds an animated painter when interactive and a static fallback painter, and the
 * EmoticonAnimator's state decides which one is drawn; taps advance that animator. EmoticonPreview
 * puts the item in a rounded card with a close button, and EmoticonImage draws a single request
 * with no animator. Each request sends the session cookie for its own URL.
 */
package com.mimeza.fromm.feature.chat.component.emoticon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.gif.onAnimationEnd
import coil3.gif.onAnimationStart
import coil3.gif.repeatCount
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.mimeza.fromm.feature.chat.R
import com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel
import theme.LocalAppColors
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.combinedClickable
import preview.setPreviewBackground
import session.sessionCookie
import ui.noRippleClickable

@Composable
fun EmoticonItemImage(
  imageUrl: String,
  originalUrl: String?,
  modifier: Modifier,
  interactive: Boolean = true,
  emoticonId: String? = null,
  onTap: () -> Unit = {},
  onLongPress: () -> Unit = {},
) {
  val vm: MediaProxyViewModel = hiltViewModel()
  val isProxy by vm.mediaProxyState.collectAsStateWithLifecycle()
  // Proxy lookup needs both proxy mode and an id, since the id is the cache key.
  val shouldResolveProxy = isProxy && emoticonId != null

  // Keyed on all three inputs, so a change to any of them resets the URL to a fresh start value.
  // That value is the cached proxy URL when one exists, so cached items draw at once; otherwise it
  // is imageUrl.
  val resolvedUrlState =
      remember(imageUrl, shouldResolveProxy, emoticonId) {
        mutableStateOf(
          if (!shouldResolveProxy || emoticonId == null) {
            imageUrl
          } else {
            vm.proxyCache[emoticonId] ?: imageUrl
          }
        )
      }

  // Reruns when the proxy flag or id changes, and hands the state holder to loadEmoticonProxy so a
  // resolved URL can replace the start value.
  LaunchedEffect(shouldResolveProxy, emoticonId) {
    if (shouldResolveProxy && emoticonId != null) {
      loadEmoticonProxy(shouldResolveProxy, emoticonId, vm, resolvedUrlState)
    }
  }

  val context = LocalContext.current
  val emoticonUrl = resolvedUrlState.value
  // A new animator per URL, original URL or interactive flag, so playback state from one image
  // never carries over to another.
  val animator = remember(emoticonUrl, originalUrl, interactive) { EmoticonAnimator(interactive) }
  // The cache keys use the bare URL, so the changing query parameter does not split cache entries.
  // For example, counter 2 requests "...?resetImagePainterKey=2" but is still cached under
  // emoticonUrl. repeatCount(0) plays the animation once, and the start and end callbacks report 0
  // and 1 to the animator.
  val currentModel = if (interactive) {
    rememberAsyncImagePainter(
      model =
          ImageRequest.Builder(context)
              // Varies with the repeat counter so a fresh painter is created for each replay
              .data(emoticonUrl.toUri().buildUpon().appendQueryParameter("resetImagePainterKey", animator.repeatCounter.intValue.toString()).build())
              .memoryCacheKey(emoticonUrl)
              .diskCacheKey(emoticonUrl)
              .httpHeaders(NetworkHeaders.Builder().set("Cookie", sessionCookie(emoticonUrl)).build())
              .repeatCount(0)
              .onAnimationStart(EmoticonAnimationAction(animator, 0))
              .onAnimationEnd(EmoticonAnimationAction(animator, 1))
              .build(),
      onState = { state -> animator.onPainterState(state) },
    )
  } else {
    null
  }
  // Both painters are handed to the animator on every recomposition, so it always holds the
  // current ones.
  animator.drawable.value = currentModel
  // The static painter prefers the original URL and falls back to the resolved emoticon URL when
  // originalUrl is null.
  val currentFallbackModel = rememberAsyncImagePainter(
    ImageRequest.Builder(context)
        .data(originalUrl ?: emoticonUrl)
        .httpHeaders(NetworkHeaders.Builder().set("Cookie", sessionCookie(originalUrl ?: emoticonUrl)).build())
        .build()
  )
  animator.retainedDrawable.value = currentFallbackModel
  // When the animator is enabled, Idle draws nothing, Playing and Restarting draw the animated
  // painter, and any other state draws the static one; a disabled animator always shows the static
  // painter.
  val displayedModel: Painter? = if (animator.enabled) {
    when (animator.state.value) {
      EmoticonStateIdle -> null
      is Playing,
      is Restarting -> animator.drawable.value as Painter?
      else -> animator.retainedDrawable.value as Painter?
    }
  } else {
    animator.retainedDrawable.value as Painter?
  }
  // With nothing to draw, an empty Box keeps the same click and long-press handling, so taps still
  // advance the animator.
  if (displayedModel == null) {
    Box(modifier = modifier.setPreviewBackground().fillMaxSize()
      .combinedClickable(
        onLongClick = onLongPress,
        onClick = {
          if (interactive) animator.advance()
          onTap()
        },
      )
      ,
    )
  } else {
    Image(
      painter = displayedModel,
      contentDescription = "emoticon item image",
      modifier = modifier.setPreviewBackground().fillMaxSize()
        .combinedClickable(
          onLongClick = onLongPress,
          onClick = {
            if (interactive) animator.advance()
            onTap()
          },
        )
        ,
      contentScale = ContentScale.Crop,
    )
  }
}

@Composable
internal fun EmoticonPreview(imageUrl: String, originalUrl: String?, onClose: () -> Unit, modifier: Modifier) {
  Box(
    modifier =
        modifier
            .background(color = LocalAppColors.current.background, shape = RoundedCornerShape(8))
            .noRippleClickable(
      onClick = {}
    )
            ,
  ) {
    // Relies on the defaults: interactive is true and emoticonId is null, so no proxy lookup
    // happens here.
    EmoticonItemImage(
      imageUrl = imageUrl,
      originalUrl = originalUrl,
      modifier =
          Modifier.padding(horizontal = 40.dp, vertical = 12.dp)
              .size(120.dp),
    )
    // The close button is pinned to the card's top-end corner and calls onClose.
    Box(
      modifier =
          Modifier.align(Alignment.TopEnd)
              .padding(10.dp)
              .size(20.dp)
              .noRippleClickable(
    onClick = onClose
  )
              ,
    ) {
      Icon(
        painter = painterResource(R.drawable.group_778),
        contentDescription = "close preview",
        tint = Color.White,
      )
    }
  }
}

@Composable
internal fun EmoticonImage(imageUrl: String, modifier: Modifier) {
  val context = LocalContext.current
  // allowHardware(false) keeps Coil from using hardware bitmaps for this image.
  AsyncImage(
    modifier = modifier.setPreviewBackground(),
    model =
        ImageRequest.Builder(context)
            .data(imageUrl)
            .httpHeaders(NetworkHeaders.Builder().set("Cookie", sessionCookie(imageUrl)).build())
            .allowHardware(false)
            .build(),
    contentDescription = "emoticon image",
    contentScale = ContentScale.Crop,
  )
}
