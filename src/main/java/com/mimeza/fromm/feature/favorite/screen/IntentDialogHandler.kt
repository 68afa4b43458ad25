package com.mimeza.fromm.feature.favorite.screen

import app.text.ResourceText
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

internal class IntentDialogHandler(
	private val showDialog: Function1<DialogState, Unit>,
	private val viewModel: FavoriteViewModel,
) : suspend (FavoriteIntent) -> Unit {
	override suspend fun invoke(intent: FavoriteIntent) {
		// Used as an expression; a new subtype needs its own dialog branch.
		val state = when (intent) {
			ShowConfirm -> {
				DialogCustomContent(
					title = ResourceText(R.string.fn_order_modify_success_title),
					body = ResourceText(R.string.fn_order_modify_success_message),
					confirmText = ResourceText(R.string.btn_confirm),
					cancelText = ResourceText(R.string.btn_cancel),
					onConfirmClick = FavoriteNavHandler(viewModel, 1),
				)
			}
			// UnknownError, and any other intent of the Java marker interface.
			else -> DialogUnknownErrorContent()
		}
		// Every collected intent opens exactly one dialog.
		showDialog(state)
	}
}
