package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameContent

/**
 * The room name page that the first commit's ChatRoomNameRoute draws (a composable held nowhere,
 * written plainly over the nickname page's layout): the name with its selection, the forbidden-word
 * message while [message] is not empty, and save, enabled by [nameChanged]. [onClickReset] is the
 * route's third action, which this page offers no button for.
 */
@Composable
fun ChatRoomNameScreen(
    nameField: Triple<String, Int, Int>,
    modifier: Modifier,
    message: String,
    nameChanged: Boolean,
    focusRequester: FocusRequester,
    onClickBack: () -> Unit,
    onClickSave: () -> Unit,
    onClickReset: () -> Unit,
    onClickClear: () -> Unit,
    onTextChange: (String, Int, Int) -> Unit,
) = NicknameContent(
    nameField, modifier, message, nameChanged, focusRequester, onClickBack, onClickClear, onClickSave,
    { onTextChange(it.first, it.second, it.third) },
    stringResource(R.string.arti_chat_room_name), stringResource(R.string.chat_room_name_placeholder),
)
