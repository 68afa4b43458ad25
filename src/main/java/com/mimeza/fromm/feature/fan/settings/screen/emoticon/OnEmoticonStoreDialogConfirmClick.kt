/*
 * Action carrying the id of the pack whose store dialog the user confirmed.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

data class OnEmoticonStoreDialogConfirmClick(
    val emoticonPackId: String,
) : EmoticonAction
