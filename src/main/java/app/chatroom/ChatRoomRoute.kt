/*
 * Builds one remembered navigation lambda that turns each fan chat room event into an action and
 * hands it to FanChatRoomScreen, which is the room's only event path. Depending on the event, the
 * lambda opens a profile, finishes the Activity, navigates inside the host, opens an address
 * through openCollection or restarts the app.
 */
package app.chatroom

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomBackEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomMainEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomReloadEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomSubscriptionEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomScreen
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ImageSliderEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ToArtiProfile
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ToBFFStore
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ToEmoticonDetail
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ToImageSlider
import navigation.ProfileLauncher

/**
 * The fan chat room, the start route of the chat room's nav host. The room's navigation events
 * open the other routes of that host; routes are built by plain string concatenation, so event
 * values go into them unencoded.
 */
@Composable
fun ChatRoomRoute(
    chatRoomId: String?,
    hostRoomId: String,
    context: Context,
    showSnackBar: (String) -> Unit,
    showDialog: (String) -> Unit,
    feature: ExternalLinkLauncher,
    navController: NavHostController,
    config: ProfileLauncher,
    openCollection: (String) -> Unit,
) {
    // The keys are exactly the values the lambda captures, so it is rebuilt only when one of them
    // changes. showDialog and showSnackBar are not captured, so they are not keys.
    val navigation: (ImageSliderEvent) -> Unit = remember(context, navController, config, feature, openCollection) {
        { event ->
            when (event) {
                // Throws unless the context is an Activity.
                is ToArtiProfile -> config.openArtiProfileFromChat(context as Activity, event.artiId, true, null)
                is ToBFFStore -> openCollection(event.url)
                // The safe cast makes the back event do nothing when the context is not an
                // Activity, unlike the profile branch above.
                ChatRoomBackEvent -> (context as? Activity)?.finish()
                is ToImageSlider -> navController.navigate("imageSlider?baseTime=" + event.baseTime)
                // The subscription event takes the same path as store links, with a fixed address
                // instead of one carried by the event.
                ChatRoomSubscriptionEvent -> openCollection("https://play.google.com/store/account/subscriptions")
                // navigate is called with no options, so each main event pushes a new "main" entry
                // on the back stack.
                ChatRoomMainEvent -> navController.navigate("main")
                // A reload restarts the whole application through feature rather than refreshing
                // the room in place.
                ChatRoomReloadEvent -> feature.resetApplication()
                is ToEmoticonDetail -> navController.navigate("emoticonDetail?packId=" + event.packId)
            }
        }
    }
    // Snack bars and dialogs pass straight through, and only navigation events are handled here.
    FanChatRoomScreen(
        hostChatRoomId = hostRoomId,
        chatRoomId = chatRoomId,
        showDialog = showDialog,
        showSnackBar = showSnackBar,
        navigation = navigation,
    )
}
