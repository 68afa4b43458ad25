/*
 * Routes the effects emitted by MyEmoticonViewModel to the screen's callbacks for navigation,
 * dialogs and snackbars. One call launches three collectors on the caller's scope, each filtering
 * the same effects flow, and then sends OnViewLoad to the view model.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import android.content.Context
import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class EmoticonScreenEffects(
    private val myEmoticonViewModel: MyEmoticonViewModel,
    private val navigation: (OpenEmoticonStore) -> Unit,
    private val showDialog: (DialogState) -> Unit,
    private val context: Context?,
    private val showSnackBar: (FrommSnackBarData) -> Unit
) {
    suspend operator fun CoroutineScope.invoke() = run {
        // Main.immediate runs each collector up to its first suspension at once when the caller is
        // already on the main thread, so collecting has begun before OnViewLoad is sent below.
        launch(Dispatchers.Main.immediate) {
            myEmoticonViewModel.effects.filterIsInstance<OpenEmoticonStore>().collect { effect ->
                navigation(effect)
            }
        }

        launch(Dispatchers.Main.immediate) {
            // The store offer and every failure are dialogs.
            myEmoticonViewModel.effects.filter { it is ShowEmoticonStore || it is EmoticonEffect }.collect { effect ->
                showDialog(
                    when (effect) {
                        is ShowEmoticonStore -> DialogCustomContent(
                            title = ResourceText(2131952556),
                            body = ResourceText(2131952555),
                            confirmText = ResourceText(2131952554),
                            cancelText = ResourceText(2131952553),
                            onConfirmClick = {
                                myEmoticonViewModel.handleIntent(OnEmoticonStoreDialogConfirmClick(effect.emoticonPackId))
                            }
                        )

                        else -> DialogUnknownErrorContent()
                    }
                )
            }
        }

        launch(Dispatchers.Main.immediate) {
            myEmoticonViewModel.effects.filterIsInstance<EmoticonShowActivateAutoRenewalSuccess>().collect {
                showSnackBar(
                    FrommSnackBarData(
                        // Goes through the formatting overload with no arguments
                        message = context?.getString(2131952557, *emptyList<Any>().toTypedArray()) ?: ""
                    )
                )
            }
        }

        // Sent after all three launches, and the function returns without waiting for any
        // collector.
        myEmoticonViewModel.handleIntent(OnViewLoad)
    }
}
