package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons.DrawableIcon
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

// Composables LiveComponentsKt calls that the tree holds nowhere, written from their callers and
// the first commit's lambdas that replay them (SendIconContent, PasswordLayoutLambda kind 1).

/** The chat input's send icon: a 20-dp tinted icon. */
@Composable
fun SendIcon() {
    DrawableIcon(color = LocalAppColors.current.iconTint, id = 2131231073, modifier = Modifier.size(20.dp), contentDescription = "send")
}

/** The chat input's decoration: [hintText] while [text] is empty, under the field; a tap hands the text to [onClickText]. */
@Composable
fun InputFieldDecoration(text: String, hintText: String, onClickText: (String) -> Unit, innerTextField: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().noRippleClickable { onClickText(text) }.padding(horizontal = 16.dp), contentAlignment = Alignment.CenterStart) {
        if (text.isEmpty()) Text(text = hintText, color = Color(0xFF7C7E88), style = LocalAppTypography.current.caption1)
        innerTextField()
    }
}

/** The link button's icon: on while links are permitted in the chat. */
@Composable
fun LinkToggleIcon(linkPermitted: Boolean) {
    Image(painter = painterResource(if (linkPermitted) 2131231068 else 2131231074), contentDescription = null)
}

/**
 * The message sheet's rows for [level], as the first commit's list lambda draws them: a master
 * may reply, block, copy, report and delete; a manager copy and delete; a guest copy and report;
 * the sender of the message (minimum) copy alone.
 */
@Composable
fun MessageManageLevelList(
    level: MessageManageLevel,
    onReply: () -> Unit,
    onBlock: () -> Unit,
    onCopy: () -> Unit,
    onReport: () -> Unit,
    onDelete: () -> Unit,
) {
    Spacer(Modifier.height(40.dp))
    if (level == MessageManageLevel.MASTER) TextButtonRow(2131231065, stringResource(2131951775), onReply)
    if (level == MessageManageLevel.MASTER) TextButtonRow(2131231062, stringResource(2131951771), onBlock)
    TextButtonRow(2131231063, stringResource(2131951773), onCopy)
    if (level == MessageManageLevel.MASTER || level == MessageManageLevel.GUEST) TextButtonRow(2131231066, stringResource(2131951776), onReport)
    if (level == MessageManageLevel.MASTER || level == MessageManageLevel.MANAGER) TextButtonRow(2131231064, stringResource(2131951774), onDelete)
    Spacer(Modifier.height(1.dp).fillMaxWidth().padding(horizontal = 24.dp).background(LocalAppColors.current.divider))
}
