/*
 * Is itself a function of MviMarker, so it can be handed over wherever an effect callback is
 * expected. Route effects stay inside the nav host and carry Uri-encoded ids in the path; the two
 * image effects share imageRoute and differ only in the background flag. Chat, web and ticket
 * effects leave through their launchers, and FinishAction closes the activity.
 */
package navigation

import android.app.Activity
import android.net.Uri
import androidx.navigation.NavHostController
import app.chatroom.ChatNavigator
import app.ui5.TicketLauncher
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.Chat
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.FinishAction
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ToAutoRenewalSetting
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ToBackgroundImage
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ToBestFriendGoodbye
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ToProfileImage
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ToTicket
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ToWebBrowser
import com.mimeza.fromm.feature.inappweb.InAppWebFeature

/** Carries out the artist profile's navigation effects: its own routes, chat, ticket and web pages. */
class NavEffectHandler(
    private val activity: Activity,
    private val navController: NavHostController,
    private val inAppWebFeature: InAppWebFeature,
    private val chatNavigator: ChatNavigator,
    private val ticketLauncher: TicketLauncher,
) : (MviMarker) -> Unit {
    override fun invoke(effect: MviMarker) {
        // This when has no else branch, so an effect matching none of these cases does nothing.
        when (effect) {
            // A friend added here is reported to the opener as RESULT_OK.
            is FinishAction -> {
                // The result is set before finish so that it reaches the opener; without
                // completeAddFriend no result is set, and the opener sees the default
                // RESULT_CANCELED.
                if (effect.completeAddFriend) activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            is Chat -> chatNavigator.openChat(activity, effect.hostChatRoomId, effect.chatRoomId)
            is ToProfileImage -> navController.navigate(imageRoute(effect.url, effect.downloadable, false))
            is ToBackgroundImage -> navController.navigate(imageRoute(effect.url, effect.downloadable, true))
            is ToWebBrowser -> inAppWebFeature.open(activity, effect.url)
            is ToBestFriendGoodbye -> navController.navigate("best-friend-goodbye/${Uri.encode(effect.artiId)}")
            is ToAutoRenewalSetting -> navController.navigate("auto-renewal-setting/${Uri.encode(effect.artiId)}")
            ToTicket -> ticketLauncher.openTicket(activity)
        }
    }

    /**
     * Builds the same query format that the "image" destination reads; for example, url "a b" with
     * downloadable true for a profile image gives
     * "image?url=a%20b&downloadable=true&background=false".
     */
    private fun imageRoute(url: String, downloadable: Boolean, background: Boolean) =
        "image?url=${Uri.encode(url)}&downloadable=$downloadable&background=$background"
}
