/*
 * Terms screen entry point. It reads view model state in a lifecycle-aware way and renders it with
 * TermsList, whose actions go straight to the view model. ComposableLifecycle gets effect
 * collection as onCreate and the OnViewed log as onStart.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle

@Composable
fun TermsScreen(
    handleEffect: (TermsEvent) -> Unit,
    viewModel: TermsViewModel = hiltViewModel()
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    ComposableLifecycle(onCreate = ComposableLifecycleHandler(viewModel, handleEffect), onStart = { viewModel.action(OnViewed) })
    TermsList(
        termList = state.value.termsList,
        onAction = viewModel::action
    )
}
