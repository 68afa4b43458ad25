/*
 * Renders a chat room destination as a four-argument function object used inside a navigation
 * graph. Kind 0 draws through ArtiMapperKt.artiChatRoom, and every other kind draws through
 * AudioEncoder.encodeChatRoom. Both branches take the back stack entry and the composer from their
 * arguments and cache two navigation callbacks in remembered slots. They then pass those
 * callbacks, the stored room ids and the two stored callbacks to the renderer. A cached callback
 * is rebuilt only when a captured navController or appFeature instance changes, or on first
 * composition.
 */
package app.chatroom

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.chat.ArtiMapperKt
import app.holder.AudioEncoder
import app.nav.routes.NavigateAction
import app.nav.routes.NavigationCallback
import com.mimeza.fromm.fan.ExternalLinkLauncher

class ChatRoomContent(
    val hostChatRoomId: String,
    val chatRoomId: String?,
    val onNavigateBack: (Any?) -> Unit,
    val onShowDialog: (Any?) -> Unit,
    val navController: NavHostController,
    val appFeature: ExternalLinkLauncher,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The second argument must be a NavBackStackEntry, the third a Composer and the fourth an Int;
     * any other type throws ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            p2 as NavBackStackEntry
            val composer = p3 as Composer
            p4 as Int
            // Each start and end group pair wraps one remembered value, and rememberedValue reads
            // slots by position, so the pairs must stay balanced and in the same order on every
            // pass.
            composer.startReplaceableGroup(-1519154557)
            // Using or instead of || runs both changedInstance checks on every pass, so each check
            // keeps its own slot current; short-circuiting would skip a slot and misalign the ones
            // after it.
            val navigateToLink = composer.changedInstance(navController) or composer.changedInstance(appFeature)
            var onNavigateToLink = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the callback is also built on
            // first composition when neither instance has changed.
            if (navigateToLink || onNavigateToLink == Composer.Empty) {
                onNavigateToLink = NavigationCallback(navController, appFeature, 4)
                composer.updateRememberedValue(onNavigateToLink)
            }
            onNavigateToLink as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1519125248)
            val navigateBack = composer.changedInstance(navController)
            var onNavigateToMedia = composer.rememberedValue()
            if (navigateBack || onNavigateToMedia == Composer.Empty) {
                onNavigateToMedia = NavigateAction(navController, 14)
                composer.updateRememberedValue(onNavigateToMedia)
            }
            onNavigateToMedia as (Any?) -> Unit
            composer.endReplaceableGroup()
            // onNavigateBack and onShowDialog go through unchanged from the constructor; only the
            // two callbacks above are cached, and the third argument is always null.
            ArtiMapperKt.artiChatRoom(
                hostChatRoomId,
                chatRoomId,
                null,
                onNavigateBack,
                onShowDialog,
                onNavigateToLink,
                onNavigateToMedia,
                composer,
                0,
            )
            Unit
        }

        else -> {
            // Any kind other than 0 lands here, negatives included: the same caching with
            // different callback kinds, drawn by a different renderer.
            p2 as NavBackStackEntry
            val composer = p3 as Composer
            p4 as Int
            composer.startReplaceableGroup(-1892686001)
            val navigateToLink = composer.changedInstance(navController) or composer.changedInstance(appFeature)
            var onNavigateToLink = composer.rememberedValue()
            if (navigateToLink || onNavigateToLink == Composer.Empty) {
                onNavigateToLink = NavigationCallback(navController, appFeature, 7)
                composer.updateRememberedValue(onNavigateToLink)
            }
            onNavigateToLink as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1892632745)
            val navigateBack = composer.changedInstance(navController)
            var onNavigateToMedia = composer.rememberedValue()
            if (navigateBack || onNavigateToMedia == Composer.Empty) {
                onNavigateToMedia = NavigateAction(navController, 15)
                composer.updateRememberedValue(onNavigateToMedia)
            }
            onNavigateToMedia as (Any?) -> Unit
            composer.endReplaceableGroup()
            AudioEncoder.encodeChatRoom(
                hostChatRoomId,
                chatRoomId,
                null,
                onNavigateBack,
                onShowDialog,
                onNavigateToLink,
                onNavigateToMedia,
                composer,
                0,
            )
            Unit
        }
    }
}
