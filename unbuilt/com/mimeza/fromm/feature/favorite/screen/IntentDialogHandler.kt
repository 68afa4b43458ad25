package com.mimeza.fromm.feature.favorite.screen

import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

internal class IntentDialogHandler(
	private val showDialog: Function1<DialogState, Unit>,
	private val viewModel: FavoriteViewModel,
) : suspend (FavoriteIntent) -> Unit {
	override suspend fun invoke(intent: FavoriteIntent) {
		// Used as an expression, this when must cover every FavoriteIntent; a new subtype needs
		// its own dialog branch.
		val state = when (intent) {
			UnknownError -> DialogUnknownErrorContent()
			ShowConfirm -> {
				DialogCustomContent(
					title = ResourceText(R.string.fn_order_modify_success_title),
					body = ResourceText(R.string.fn_order_modify_success_message),
					confirmText = ResourceText(R.string.btn_confirm),
					cancelText = ResourceText(R.string.btn_cancel),
					onConfirmClick = FavoriteNavHandler(viewModel, 1),
				)
			}
		}
		// Every collected intent opens exactly one dialog.
		showDialog(state)
	}
}
