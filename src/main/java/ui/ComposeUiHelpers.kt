/*
 * Draws one emoticon pack's detail page from an EmoticonDetailViewModel, and wraps a single chat
 * message so a reply thread can reuse the room's message row. The page reads its look from the
 * view model's state flow. Its side effects go through EmoticonDetailLifecycleEffect: dialog and
 * snack bar effects are launched in a composition-bound scope, and taps are sent back to the view
 * model as actions. The loader and the cancel button are emitted after the main column, so they
 * come last in the caller's layout. The message wrapper forwards only ReplyAction values from the
 * room's item.
 */
@file:JvmName("ComposeUiHelpers")

package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.EmoticonPack
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomMessageItem
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyAction
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.ActionInvoker
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailEffect
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailLifecycleEffect
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailShowDialogEffect
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailSnackbarEffect
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailViewModel
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.OnEmoticonClick
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.ShowDialogEffect
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * One emoticon pack of the room [hostChatRoomId]: its title, arti and items; a tapped item is
 * marked. A pack still to buy shows the store button, a downloadable one the download button, and
 * a running download its progress with a cancel button. Leaving goes to [onNavigate]; a failed
 * download shows the error dialog through [showDialog], a finished one and other failures a snack
 * bar through [showSnackBar]. The detail is fetched again on each start.
 */
@Composable
fun EmoticonDetailScreen(
    hostChatRoomId: String,
    packId: String,
    onNavigate: (EmoticonDetailEffect.Navigation) -> Unit,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (FrommSnackBarData) -> Unit,
    modifier: Modifier,
    viewModel: EmoticonDetailViewModel,
) {
    // Collected with the lifecycle, so state updates stop reaching the page below STARTED, and
    // each new state recomposes it.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The scope belongs to this composition, so a dialog or snack bar job still running is
    // cancelled when the page leaves it.
    val scope = rememberCoroutineScope()
    // The effect gets the view model, the navigation callback, both ids, a handler for one-off
    // effects, the context and a snack bar callback for results; the two lambdas are the only
    // places this page turns effects into UI.
    EmoticonDetailLifecycleEffect(
        viewModel, onNavigate, hostChatRoomId, packId,
        { effect ->
            when (effect) {
                // The dialog effect is built from showDialog and then run inside a coroutine of
                // scope rather than in the handler's own call.
                ShowDialogEffect -> scope.launch { EmoticonDetailShowDialogEffect(showDialog)(ShowDialogEffect) }
                // ShowToast surfaces as a snack bar with the unknown-error text, not as a toast.
                EmoticonDetailEffect.ShowToast -> showSnackBar(FrommSnackBarData(context.getString(R.string.snackbar_unknown_error)))
                // A cancelled download only ends its progress.
                else -> Unit
            }
        },
        context,
        { info -> scope.launch { EmoticonDetailSnackbarEffect(info.context, showSnackBar)(info.result) } },
    )

    // Null until the detail arrives; the top bar then has a null title and no pack row or grid is
    // drawn.
    val emoticon = uiState.emoticon
    Column(modifier = modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // The close button hands ActionInvoker the view model and 2; the buy or download button
        // uses 1 and the cancel button 0.
        AppTopBar(
            title = emoticon?.pack?.titleName,
            actionButton = TopBarButton(onClick = ActionInvoker(viewModel, 2), icon = { Icon(Icons.Filled.Close, contentDescription = null) }),
        )
        if (emoticon != null) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = emoticon.pack.thumbnailUrl, contentDescription = null, modifier = Modifier.size(64.dp))
                Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(emoticon.pack.titleName, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_SemiBold)
                    Text(emoticon.pack.artiName, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1)
                }
                // Only the DOWNLOADABLE purchase state picks the download label; for example a
                // pack the view model marks purchasable, in any other state, shows the store
                // confirm text.
                val downloadable = emoticon.pack.purchaseState == EmoticonPack.PurchaseState.DOWNLOADABLE
                // Either flag is enough to show the button; with both false the row holds only the
                // thumbnail and the texts.
                if (uiState.isPurchaseButtonVisible || downloadable) {
                    // Disabled while isDownloading, so taps during a running download reach no
                    // action.
                    TextButton(onClick = ActionInvoker(viewModel, 1), enabled = !uiState.isDownloading) {
                        Text(stringResource(if (downloadable) R.string.download else R.string.emoticon_store_confirm), style = LocalAppTypography.current.button1)
                    }
                }
            }
            // Four fixed columns: ten items fill rows of 4, 4 and 2.
            LazyVerticalGrid(columns = GridCells.Fixed(4), contentPadding = PaddingValues(16.dp)) {
                // Keyed by item id so each cell's image and border stay with its item if the list
                // changes; the lazy grid rejects two items with the same id.
                items(emoticon.items, key = { it.id }) { item ->
                    val selected = uiState.selectedEmoticonId == item.id
                    // The thumbnail is used when present, else the full image.
                    AsyncImage(
                        model = item.thumbnail ?: item.image,
                        contentDescription = null,
                        modifier = Modifier.padding(4.dp).aspectRatio(1f)
                            .border(if (selected) 2.dp else 0.dp, LocalAppColors.current.primary)
                            .clickable { viewModel.action(OnEmoticonClick(item.id)) },
                    )
                }
            }
        }
    }
    // One loader covers both the first fetch and a running download.
    if (uiState.isLoading || uiState.isDownloading) {
        FullScreenLoading()
    }
    // The cancel button sits at the bottom of a full-size column of its own, emitted after the
    // loader.
    if (uiState.isDownloading) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
            TextButton(onClick = ActionInvoker(viewModel, 0), modifier = Modifier.padding(24.dp)) {
                Text(stringResource(R.string.cancel), style = LocalAppTypography.current.button1)
            }
        }
    }
}

/**
 * A message of the artist's room as a row of a list (the reply thread's ReplyItemContent), drawn as
 * the room draws its messages; only the thread's own actions reach [onAction].
 */
@Composable
fun LazyItemScope.ChatMessageContent(
    message: ChatMessage3,
    userLevel: ChatUserLevel,
    translationEnabled: Boolean,
    translationLanguageCode: String,
    showMentionOnboardingBadge: Boolean,
    onAction: (ReplyAction) -> Unit,
) {
    // The room's item is given a one-message list, false, the level, an empty room detail, the
    // badge flag and an empty map; the function it returns is then called with this item scope and
    // 0.
    ChatRoomMessageItem(listOf(message), false, userLevel, ChatRoomDetail.EMPTY, showMentionOnboardingBadge, emptyMap()) {
        // Any action that is not a ReplyAction is dropped here.
        if (it is ReplyAction) onAction(it)
    }(this, 0)
}

