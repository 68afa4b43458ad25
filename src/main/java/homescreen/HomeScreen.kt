package homescreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.bar.TopBarButton
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.home.screen.home.AddFriendClicked
import com.mimeza.fromm.feature.fan.home.screen.home.OnClickFavorite
import com.mimeza.fromm.feature.fan.home.screen.home.OnClickFriendDetail
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.bar.AppTopBar
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.home.screen.home.HomeScreenEvent
import com.mimeza.fromm.feature.fan.home.screen.home.HomeState
import com.mimeza.fromm.feature.fan.home.screen.home.OnClickChatRoom
import com.mimeza.fromm.feature.fan.home.screen.home.OnClickFriendProfile
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * Home lists: the fan's friends (best, reserved, normal) and then the chat rooms with their unread counts. The top
 * bar opens the favourites and the settings; the friends header opens the friends list, its search icon adds a friend.
 */
@Composable
fun HomeScreen(state: HomeState, onAction: (HomeScreenEvent) -> Unit, onSettings: () -> Unit = {}) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        AppTopBar(
            title = state.profile?.nick,
            navigationButton = TopBarButton(onClick = { onAction(OnClickFavorite) }, icon = { HomeIcon(R.drawable.ic_star_border, "favorites") }),
            actionButton = TopBarButton(onClick = onSettings, icon = { HomeIcon(R.drawable.ic_settings_gear, "settings") }),
        )
        LazyColumn(Modifier.weight(1f)) {
            item(key = "friends") {
                Row(Modifier.fillMaxWidth().noRippleClickable { onAction(OnClickFriendDetail) }.padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.home_friends), Modifier.weight(1f), color = colors.textPrimary, style = typography.body1_SemiBold)
                    IconButton(onClick = { onAction(AddFriendClicked) }) { HomeIcon(R.drawable.ic_chat_search, "add friend") }
                }
            }
            items(state.bestFriends + state.reservedBestFriends + state.normalFriends, key = { "friend-" + it.arti.id }) { friend ->
                Text(
                    friend.arti.nick.ifEmpty { friend.arti.name },
                    Modifier.fillMaxWidth().noRippleClickable { onAction(OnClickFriendProfile(friend)) }.padding(16.dp, 12.dp),
                    color = colors.textPrimary,
                    style = typography.body1_Normal,
                )
            }
            items(state.chatRooms, key = { "room-" + it.id }) { room ->
                Row(Modifier.fillMaxWidth().noRippleClickable { onAction(OnClickChatRoom(room.hostChatRoomId, room.id)) }.padding(16.dp, 12.dp)) {
                    Text(room.getDisplayName(), Modifier.weight(1f), color = colors.textPrimary, style = typography.body1_Normal)
                    if (room.unReadMessageCount > 0) {
                        Text(room.unReadMessageCount.toString(), color = colors.primary, style = typography.caption1)
                    }
                }
            }
        }
    }
    if (state.isLoading) FullScreenLoading()
}

@Composable
private fun HomeIcon(id: Int, description: String) {
    Icon(painterResource(id), description, Modifier.size(28.dp), tint = LocalAppColors.current.iconTint)
}
