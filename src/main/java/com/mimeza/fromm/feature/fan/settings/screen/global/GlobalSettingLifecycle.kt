/*
 * Wires a settings screen to its view model when invoked with a coroutine scope. It launches two
 * collectors on the effects stream, one for navigation effects and one for dialog effects, and
 * then a third coroutine that sends OnLaunch.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.text.ResourceText
import com.mimeza.fromm.R

/**
 * Implements a function type, so callers can invoke an instance directly with the scope whose
 * lifetime bounds all three coroutines.
 */
internal class GlobalSettingLifecycle(
    val viewModel: GlobalSettingViewModel,
    val onNavigation: (GlobalSettingEffect.Navigation) -> Unit,
    val enabled: Boolean,
    val showDialog: (DialogState) -> Unit,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        val dispatcher = Dispatchers.Main.immediate

        scope.launch(dispatcher) {
            viewModel.effects.filterIsInstance<GlobalSettingEffect.Navigation>().collect { effect ->
                onNavigation(effect)
            }
        }

        scope.launch(dispatcher) {
            viewModel.effects.filterIsInstance<GlobalSettingEffect.Dialog>().collect { effect ->
                when (effect) {
                    // Refresh follows OnClickToggle, so the state already holds the new value. For
                    // example, switching off to on stores true; confirm then persists it through
                    // OnSync, while cancel sends OnToggle and flips it back to false.
                    GlobalSettingEffect.Refresh -> {
                        showDialog(
                            DialogCustomContent(
                                title = ResourceText(R.string.greater_china_optimization),
                                body = ResourceText(
                                    R.string
                                        .after_enabling_enhancements_the_fangirl_server_will_be_exclusively_kept_for_optimizing_the_experience_of_users_in_mainland_china_to_better_comply_with_industry_norms_and_regulatory_requirements
                                ),
                                confirmText = ResourceText(R.string.understood),
                                cancelText = ResourceText(R.string.not_now),
                                onConfirmClick = { viewModel.action(OnSync) },
                                onCancelClick = { viewModel.action(OnToggle) },
                            )
                        )
                    }
                    // The view model emits CloseDialog from handleException after reverting the
                    // switch, so here it shows the unknown-error dialog.
                    GlobalSettingEffect.CloseDialog -> {
                        showDialog(DialogUnknownErrorContent())
                    }
                    // A retry stores the chosen value again.
                    GlobalSettingEffect.Retry -> viewModel.action(OnSync)
                }
            }
        }

        // OnLaunch replaces the view model's initial false state with the passed enabled flag, and
        // it is launched after both collectors.
        scope.launch(dispatcher) {
            viewModel.action(OnLaunch(enabled))
        }
    }
}
