/*
 * Wires the set-up screen's side effects. When invoked with a scope, it starts three coroutines
 * that collect the view model's effects flow separately, each filtering by type: SetupEffect
 * values go to the navigation callback, SetupEvent values open or close the target and title
 * sheets, and SetupUiEvent values go to showSetupUiEvent with the dialog callback. It then builds
 * a default live title from the nickname and the current UTC date. That title goes to the view
 * model's onLaunch with the profile, flags and targets. The class is itself a function of
 * CoroutineScope, so the screen can hand it over as a lifecycle callback.
 */
package com.mimeza.fromm.feature.live.screen.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.feature.live.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.live.component.toTargets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Starts the set-up screen's effect collectors and sends the initial values to the view model.
 */
class SetUpEffectBlock(
    private val setupViewModel: SetUpViewModel,
    private val navigation: (SetupEffect) -> Unit,
    private val nickname: String,
    private val profileUrl: String,
    private val context: Context,
    private val hasMembership: Boolean,
    private val hasMessage: Boolean,
    private val targets: ArrayList<String>?,
    private val titleSheet: BottomSheetController,
    private val keyboardController: SoftwareKeyboardController?,
    private val targetSheet: BottomSheetController,
    private val detailsFocusRequester: MutableState<FocusRequester>,
    private val showDialog: (DialogState) -> Unit
) : Function1<CoroutineScope, Unit> {

    /**
     * When this runs on the main thread, Main.immediate starts each launch in place until its
     * first suspension. So the three collectors are already collecting before the last launch
     * calls onLaunch.
     */
    override fun invoke(coroutineScope: CoroutineScope) {
        // Effect1
        coroutineScope.launch(Dispatchers.Main.immediate) {
            // Every collector receives each value of the same flow and ignores any value that is
            // not its own type.
            setupViewModel.effects.collect(
                SetUpFirstEffectCollector(FlowCollector { navigation(it) })
            )
        }

        // Effect2
        coroutineScope.launch(Dispatchers.Main.immediate) {
            setupViewModel.effects.collect(
                SetUpSecondEffectCollector(FlowCollector { event ->
                    when (event) {
                        is ShowTargetEditor -> targetSheet.show()
                        is ShowTitleEditor -> {
                            titleSheet.show()
                            // Focus is requested after the sheet is told to show, so the title
                            // field is ready for typing.
                            detailsFocusRequester.value.requestFocus()
                        }
                        else -> {
                            // Any other SetupEvent closes both sheets and the keyboard, so a
                            // single event type can dismiss whichever editor is open.
                            keyboardController?.hide()
                            targetSheet.hide()
                            titleSheet.hide()
                        }
                    }
                })
            )
        }

        // Effect3
        coroutineScope.launch(Dispatchers.Main.immediate) {
            setupViewModel.effects.collect(
                SetUpThirdEffectCollector(FlowCollector { event -> showSetupUiEvent(event, setupViewModel, showDialog) })
            )
        }

        // Default title: nickname and today's date (UTC); empty date if formatting fails
        val datePattern = "yyMMdd"
        val formattedDate = try {
            val now = Date()
            // Locale.US keeps the six digits (two-digit year, month, day) in ASCII whatever the
            // device locale is.
            val sdf = SimpleDateFormat(datePattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            sdf.format(now)
        } catch (_: Throwable) {
            ""
        }
        // The resource takes the nickname and the date as format arguments. If formatting failed,
        // the date part is simply empty.
        val defaultTitle = context.getString(R.string.fromm_default_title, nickname, formattedDate)

        val onLaunch = OnLaunch(
            nickname,
            profileUrl,
            defaultTitle,
            hasMembership,
            hasMessage,
            targets.toTargets()
        )

        // Initial values
        coroutineScope.launch(Dispatchers.Main.immediate) {
            // Launched after the collectors so that effects emitted while handling the initial
            // values find them collecting.
            setupViewModel.onLaunch(onLaunch)
        }
    }
}
