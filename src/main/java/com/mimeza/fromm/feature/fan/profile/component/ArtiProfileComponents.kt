package com.mimeza.fromm.feature.fan.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import friends.ArtiSummary
import friends.BestFriend
import friends.NotFriend
import theme.LocalAppColors
import java.text.DateFormat

/**
 * The artist profile's header (the first commit's `ProfileHeader`, held nowhere; written from its
 * caller, `UiHelpers.ProfileScreen`): the background and profile images, the name and status,
 * favourite and share for an artist who is no friend yet, the add-friend or chat button and the
 * option sheet's opener. [isLoading] hides the buttons until the artist has loaded.
 */
@Composable
fun ProfileHeader(
    profile: ArtiSummary,
    nickname: String,
    introduction: String,
    imageUrl: String,
    modifier: Modifier,
    isLoading: Boolean,
    headerInfo: String,
    onBack: () -> Unit,
    onMainButton: () -> Unit,
    onFavorite: () -> Unit,
    onCopy: () -> Unit,
    onProfileImage: () -> Unit,
    onBackgroundImage: () -> Unit,
    onBffGuide: () -> Unit,
    onMore: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Scrolls, so that the buttons are reached on a small screen.
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).then(modifier)) {
        Box(Modifier.fillMaxWidth().height(260.dp)) {
            AsyncImage(headerInfo, null, Modifier.fillMaxSize().clickable(onClick = onBackgroundImage), contentScale = ContentScale.Crop)
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(24.dp))
            }
            if (!isLoading) {
                Row(Modifier.align(Alignment.TopEnd)) {
                    if (profile is NotFriend) {
                        IconButton(onClick = onFavorite) {
                            Icon(if (profile.isFavorite) Icons.Filled.Star else Icons.Outlined.StarOutline, contentDescription = null)
                        }
                    }
                    if (!profile.sharedUrl.isNullOrEmpty()) {
                        IconButton(onClick = onCopy) { Icon(Icons.Filled.Share, contentDescription = null) }
                    }
                    IconButton(onClick = onMore) { Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.arti_profile_more)) }
                }
            }
            AsyncImage(
                imageUrl, null,
                Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp).size(96.dp).clip(CircleShape)
                    .background(colors.outline).clickable(onClick = onProfileImage),
                contentScale = ContentScale.Crop,
            )
        }
        Text(nickname, color = colors.textPrimary, modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp))
        Text(introduction, color = colors.textSecondary, modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 20.dp))
        if (!isLoading) {
            Row(Modifier.align(Alignment.CenterHorizontally).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Button(onClick = onMainButton) {
                    Text(stringResource(if (profile is NotFriend) R.string.arti_profile_add else R.string.fromm_credit_start_chat_dialog_positive))
                }
                if (profile is NotFriend && profile.arti.addBestFriendOnly) {
                    IconButton(onClick = onBffGuide) { Icon(Icons.Filled.Info, contentDescription = null) }
                }
            }
        }
    }
}

/**
 * The option (more) sheet (the first commit's `ProfileOptionSheet`, held nowhere): report, goodbye
 * for a friend, block; dismissing it closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileOptionSheet(
    sheetState: SheetState,
    profile: ArtiSummary,
    isVisible: Boolean,
    onReport: () -> Unit,
    onGoodbye: () -> Unit,
    onBlock: () -> Unit,
    onClose: () -> Unit,
) {
    if (!isVisible) return
    ModalBottomSheet(onDismissRequest = onClose, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            ChoiceRow(stringResource(R.string.arti_profile_report), false, onReport)
            if (profile !is NotFriend) ChoiceRow(stringResource(R.string.profile_remove), false, onGoodbye)
            ChoiceRow(stringResource(R.string.arti_profile_block), false, onBlock)
        }
    }
}

/**
 * The nickname the fan adds the artist under (the first commit's `CommentTabContent`, held
 * nowhere), shown while [visibilityState] is visible: the field with its count, [hint] under it
 * (the forbidden word when one was found) and the add button, enabled by [isEnabled].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentTabContent(
    visibilityState: VisibilityState,
    profile: ArtiSummary,
    isEnabled: Boolean,
    nickname: TextFieldValue,
    hint: String,
    length: Int,
    maxLength: Int,
    focusRequester: FocusRequester,
    onEdit: (TextFieldValue, Boolean) -> Unit,
    onRegister: () -> Unit,
    onClose: () -> Unit,
    onHideKeyboard: () -> Unit,
) {
    if (!visibilityState.isVisible()) return
    val colors = LocalAppColors.current
    var focused by remember { mutableStateOf(false) }
    ModalBottomSheet(onDismissRequest = { onHideKeyboard(); onClose() }) {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            Text(profile.arti.name, color = colors.textPrimary)
            OutlinedTextField(
                value = nickname,
                onValueChange = { onEdit(it, focused) },
                placeholder = { Text(stringResource(R.string.arti_profile_nickname_hint)) },
                isError = hint.isNotEmpty(),
                singleLine = true,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged { focused = it.isFocused },
            )
            Row(Modifier.fillMaxWidth()) {
                Text(hint, color = colors.error, modifier = Modifier.weight(1f))
                Text("$length/$maxLength", color = colors.textSecondary)
            }
            Button(onClick = onRegister, enabled = isEnabled, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(stringResource(R.string.arti_profile_add))
            }
        }
    }
}

/** The nickname as the input shows it, with its selection. */
fun nicknameFieldValue(text: String, start: Int, end: Int) = TextFieldValue(text, TextRange(start, end))

/**
 * A friend's card on the best friend page (the first commit's `FriendProfileCard`, held nowhere;
 * written from its caller, `BridgeUtils.BffInfoContent`): the image and name, a best friend's plan
 * end date and, while its renewal is off, the text button [onClickTextAction] (renew). A non-null
 * [onClick] makes the card clickable.
 */
@Composable
fun FriendProfileCard(friend: ArtiSummary, onClick: (() -> Unit)?, onClickTextAction: () -> Unit) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(friend.arti.displayProfileUrl, null, Modifier.size(96.dp).clip(CircleShape).background(colors.outline), contentScale = ContentScale.Crop)
        Text(friend.arti.nick, color = colors.textPrimary, modifier = Modifier.padding(top = 12.dp))
        if (friend is BestFriend) {
            Text(DateFormat.getDateInstance().format(friend.endAt), color = colors.textSecondary, modifier = Modifier.padding(top = 4.dp))
            if (!friend.isAutoRenewal) {
                TextButton(onClick = onClickTextAction) { Text(stringResource(R.string.best_friend_info_renewal_accept)) }
            }
        }
    }
}

/** A page with nothing to show (the first commit's `ProfileEmptyState`, held nowhere): [message], if any, centred. */
@Composable
fun ProfileEmptyState(message: String?) {
    Box(Modifier.fillMaxSize()) {
        if (message != null) Text(message, color = LocalAppColors.current.textSecondary, modifier = Modifier.align(Alignment.Center))
    }
}
