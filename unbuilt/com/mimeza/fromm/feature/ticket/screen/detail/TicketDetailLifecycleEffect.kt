/*
 * Connects a ticket detail screen to its view model's effect flow and then starts loading the
 * detail. Four coroutines each filter that flow by type. Navigation effects go to onNavigate,
 * dialog and click effects go back into the view model, and sheet effects show or hide the two
 * bottom sheets. LoadTicketDetail is dispatched only after all four collectors have been launched.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.mimeza.fromm.common.compose.ComposableLifecycle
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@Composable
internal fun TicketDetailLifecycleEffect(
    viewModel: TicketDetailViewModel,
    confirmSheetState: BottomSheetController,
    successSheetState: BottomSheetController,
    ticketId: String,
    price: Long,
    onNavigate: (TicketDetailEffect.Navigation) -> Unit,
    onShowToast: (String) -> Unit,
) {
    val context = LocalContext.current

    ComposableLifecycle {
        // Each effect type is collected separately on the main thread.
        launch(Dispatchers.Main.immediate) {
            viewModel.effect.filterIsInstance<TicketDetailEffect.Navigation>().collect { onNavigate(it) }
        }
        launch(Dispatchers.Main.immediate) {
            viewModel.effect.filterIsInstance<DialogEffect>().collect { effect ->
                viewModel.onDialogEffect(context, effect)
            }
        }
        launch(Dispatchers.Main.immediate) {
            viewModel.effect.filterIsInstance<SheetEffect>().collect { effect ->
                when (effect) {
                    // Each branch touches only one controller, so showing one sheet never hides
                    // the other.
                    SheetEffect.ShowPurchaseSheet -> confirmSheetState.animateShow()
                    SheetEffect.DismissPurchaseSheet -> confirmSheetState.animateHide()
                    SheetEffect.ShowSuccessSheet -> successSheetState.animateShow()
                    SheetEffect.DismissSuccessSheet -> successSheetState.animateHide()
                }
            }
        }
        launch(Dispatchers.Main.immediate) {
            // Price is passed through to the click handler, which reports messages as string
            // resource ids that are resolved to text here.
            viewModel.effect.filterIsInstance<ClickEvent>().collect { event ->
                viewModel.onClickEvent(event, price) { messageResId ->
                    onShowToast(context.getString(messageResId))
                }
            }
        }
        val loadEvent = DetailEvent.LoadTicketDetail(ticketId)
        // With the immediate dispatcher on the main thread, the collectors above subscribe before
        // this load runs, so its effects are not emitted to an unsubscribed flow.
        launch(Dispatchers.Main.immediate) {
            viewModel.dispatch(loadEvent)
        }
    }
}
