/*
 * Renders the welcome screen: it sends user actions to the view model's action method, collects
 * the view model's effects on the main dispatcher and passes each WelcomeEffect to handleEffect,
 * and consumes back presses with an empty handler.
 */
package com.mimeza.fromm.feature.fan.auth.screen.welcome

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

const val ZERO_INDEX: Int = 0

const val ZERO_OFFSET: Int = 0

@Composable
fun WelcomeScreen(
    handleEffect: (WelcomeEffect) -> Unit,
    modifier: Modifier = Modifier,
    welcomeViewModel: WelcomeViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // Effects are delivered on the main thread
        launch(Dispatchers.Main.immediate) {
            // EffectCollector passes on only values that are WelcomeEffect and drops everything
            // else.
            welcomeViewModel.effects
                .collect(EffectCollector(object : FlowCollector<WelcomeEffect> {
                    override suspend fun emit(value: WelcomeEffect) {
                        handleEffect(value)
                    }
                }))
        }
    }

    // Back presses are swallowed on this screen
    BackHandler {
    }

    WelcomeContent(
        modifier = modifier,
        onAction = welcomeViewModel::action,
    )
}
