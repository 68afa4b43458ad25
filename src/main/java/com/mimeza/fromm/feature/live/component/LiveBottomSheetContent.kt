/*
 * Lays out a bottom-sheet body inside a ColumnScope: a title row with a close icon, a description,
 * a divider, a labeled text field and a confirm button, separated by fixed spacers. It holds no
 * state of its own. Text and selection come in from the caller, and edits, clearing, confirming
 * and closing go back out through the callbacks.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.DefaultButton
import com.mimeza.fromm.common.compose.components.textfield.LabeledTextField
import icons.DrawableIcon
import theme.LocalAppColors
import theme.LocalAppTypography

// 하단 시트 내용: 제목과 닫기 아이콘, 설명, 구분선, 입력 필드, 확인 버튼
@Composable
fun ColumnScope.LiveBottomSheetContent(
    focusRequester: FocusRequester,
    text: String,
    selectionStart: Int,
    selectionEnd: Int,
    onClear: () -> Unit,
    onValueChange: (String, Int, Int) -> Unit,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
    ) {
        // Weight 1f gives the title whatever width is left after the spacer and icon, so a long
        // title wraps instead of pushing the icon out.
        Text(
            text = stringResource(2131952817),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.heading5_SemiBold,
        )

        Spacer(Modifier.width(16.dp))

        DrawableIcon(
            LocalAppColors.current.iconTint,
            2131231054,
            Modifier.clickable(onClick = onClose),
        )
    }

    Spacer(Modifier.height(6.dp))

    Text(
        text = stringResource(2131952813),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.body3_Normal,
    )

    Spacer(Modifier.height(16.dp))

    // Padding comes before background, so the 1dp line is drawn inset 24dp on each side while the
    // spacer itself spans the full width.
    Spacer(
        Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(LocalAppColors.current.divider)
    )

    Spacer(Modifier.height(24.dp))

    // Selection is passed in with the value, so the caller controls the cursor; the field's action
    // is wired to onClear.
    LabeledTextField(
        Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        stringResource(2131952815),
        stringResource(2131952814),
        focusRequester = focusRequester,
        value = text,
        selectionStart = selectionStart,
        selectionEnd = selectionEnd,
        onAction = onClear,
        onValueChange = onValueChange,
    )

    Spacer(Modifier.height(24.dp))

    // Enabled only for non-empty text: with "" the button is disabled, so onConfirm is never
    // triggered from it with an empty field.
    DefaultButton(text = stringResource(2131952812), enabled = text.isNotEmpty(), onClickButton = onConfirm)
}
