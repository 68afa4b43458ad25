package com.mimeza.fromm.feature.fan.profile.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.z
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import friends.NotFriend

// Content of the add-arti bottom sheet
internal fun BottomSheetContent(
    bottomSheetState : NotFriend,
    isFriendState : Boolean,
    artiName : String,
    artiId : String,
    @StringRes titleRes : Int,
    @StringRes messageRes : Int,
    focusRequester : FocusRequester,
    contentSlot :  @Composable ColumnScope.() -> Unit,
    onDismiss : () -> Unit,
    onConfirm : () -> Unit
) : @Composable ColumnScope.() -> Unit = {
    AddArtiSheetContent(
        modifier = Modifier.z(),
        state = bottomSheetState,
        isFriendChanged = isFriendState,
        artiName = artiName,
        artiId = artiId,
        titleRes = titleRes,
        messageRes = messageRes,
        focusRequester = focusRequester,
        contentSlot = contentSlot,
        onDismiss = onDismiss,
        onConfirm = onConfirm)
}
