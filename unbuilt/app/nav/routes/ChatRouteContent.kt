/*
 * Supplies the content of two chat routes as function objects called with a scope, a back stack
 * entry, a composer and an int. ChatRouteContent turns its six object dependencies into one
 * NavEffectHandler and passes it to z_2.j, along with its two callback fields, which go through
 * unchanged. ChatRouteContent2 reads three values from the entry's saved state, prepares four
 * callbacks and passes them, with its own fields, to ArtiChatRoomScreen. Every callback follows
 * one pattern: the value from c.L() is reused unless a key check is true or that value is i_2.a,
 * in which case a new one is built and handed to c.i0.
 */
package app.nav.routes

import android.content.Context
import androidx.compose.animation.f_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.work.z_2
import app.routes.ChatContext
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.component.SnackBarMessageHandler
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomScreen
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.live.screen.playback.PlaybackCallback
import handlers.ChatNavHandler
import app.callbacks.LambdaAdapter
import app.analytics.event.ChatMessages
import app.navigation3.NavBackStackEntry
import app.navigation3.NavController
import navigation.ProfileLauncher
import app.ui.support.ComposeHelpers
import state.FanState

class ChatRouteContent(
    private val navController: NavController,
    private val artistIds: FanState,
    private val toastMessageHandler: ExternalLinkLauncher,
    private val fanActions: SettingsActivity,
    private val activity: ProfileLauncher,
    private val context: ChatContext,
    private val dialogMessageHandler: (Any?) -> Unit,
    private val settingsActivity: (Any?) -> Unit,
) : (f_2, NavBackStackEntry, j, Int) -> Unit {
  override fun invoke(scope: f_2, entry: NavBackStackEntry, composer: j, changed: Int) {
    val c = composer as n_2
    c.X(506479043)
    // All six checks run on every call because or is an ordinary infix function that evaluates
    // both operands; rewriting this with || would skip the remaining checks once one returns true.
    val keysChanged = c.i(navController) or c.i(artistIds) or c.i(toastMessageHandler) or
        c.i(fanActions) or c.i(activity) or c.i(context)
    var remembered = c.L()
    // dialogMessageHandler and settingsActivity are not among the keys, so a change to either of
    // them alone keeps the earlier handler and only changes what z_2.j receives directly.
    if (keysChanged || remembered === i_2.a) {
      val handler = NavEffectHandler(
        navController,
        artistIds,
        toastMessageHandler,
        fanActions,
        activity,
        context,
      )
      c.i0(handler)
      remembered = handler
    }
    val effectHandler = remembered as (Any?) -> Unit
    c.p(false)
    z_2.j(null, effectHandler, dialogMessageHandler, settingsActivity, c, 0)
  }
}


class ChatRouteContent2(
  private val client: String,
  private val spaceId: String,
  private val userId: ChatMessages,
  private val urls: (Any?) -> Unit,
  private val context: Context,
  private val activity: (Any?) -> Unit,
  private val navController: NavController,
  private val fanActions: ExternalLinkLauncher,
) : (f_2, NavBackStackEntry, j, Int) -> Unit {
  override fun invoke(scope: f_2, entry: NavBackStackEntry, composer: j, changed: Int) {
    // Each saved-state read passes a type argument that matches the ArtiChatRoomScreen parameter
    // it feeds: Boolean for isReturnedFromMessages, nullable String for videoFilePath and nullable
    // List<String> for imagePaths. All three reads happen before any composer call, on every
    // invocation.
    val isReturnedFromMessages = ComposeHelpers.removeSavedStateValue<Boolean>(
      entry.savedState(),
      "is_messages_restored",
      false
    )

    val videoFilePath =
      ComposeHelpers.removeSavedStateValue<String?>(entry.savedState(), "videoUri", null)

    val imagePaths =
      ComposeHelpers.removeSavedStateValue<List<String>?>(entry.savedState(), "imageUris", null)

    val c1 = composer as n_2
    c1.X(-1519335833)
    val networkKeysChanged = c1.i(context) or c1.g(activity)
    var rememberedNetwork = c1.L()
    val empty = i_2.a
    if (networkKeysChanged || rememberedNetwork === empty) {
      rememberedNetwork = SnackBarMessageHandler(1, context, activity)
      c1.i0(rememberedNetwork)
    }
    val onNetworkError = rememberedNetwork as (Any?) -> Unit
    c1.p(false)
    c1.X(-1519291124)
    // Each key set lists exactly the values its callback's constructor captures. A change in
    // navController therefore rebuilds only onEffect, while a change in context rebuilds all four
    // callbacks.
    val effectKeysChanged = c1.i(navController) or c1.i(fanActions) or c1.i(context)
    var rememberedEffect = c1.L()
    if (effectKeysChanged || rememberedEffect === empty) {
      rememberedEffect = ChatNavHandler(navController, fanActions, context, 14)
      c1.i0(rememberedEffect)
    }
    val onEffect = rememberedEffect as (Any?) -> Unit
    c1.p(false)
    c1.X(-1519238776)
    val profileKeysChanged = c1.i(fanActions) or c1.i(context)
    var rememberedProfile = c1.L()
    if (profileKeysChanged || rememberedProfile === empty) {
      rememberedProfile = LambdaAdapter(22, fanActions, context)
      c1.i0(rememberedProfile)
    }
    val onProfileClick = rememberedProfile as (Any?) -> Unit
    c1.p(false)
    c1.X(-1519235197)
    val bookKeysChanged = c1.i(fanActions) or c1.i(context)
    var rememberedBook = c1.L()
    if (bookKeysChanged || rememberedBook === empty) {
      rememberedBook = PlaybackCallback(8, fanActions, context)
      c1.i0(rememberedBook)
    }
    // Unlike the other three callbacks, this one is cast to a zero-argument function, so
    // PlaybackCallback must implement () -> Unit for the cast to succeed.
    val onBookClick = rememberedBook as () -> Unit
    c1.p(false)
    ArtiChatRoomScreen(
      clientId = client,
      roomTitle = spaceId,
      isReturnedFromMessages = isReturnedFromMessages,
      videoFilePath = videoFilePath,
      imagePaths = imagePaths,
      chatHandler = userId,
      onPublishingStateChange = urls,
      onNetworkError = onNetworkError,
      onEffect = onEffect,
      onProfileClick = onProfileClick,
      onBookClick = onBookClick,
      modifier = null,
      composer = c1,
      changed = 0
    )
  }
}
