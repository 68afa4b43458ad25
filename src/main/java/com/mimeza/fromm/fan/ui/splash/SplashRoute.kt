package com.mimeza.fromm.fan.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.text.PlainText
import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.fan.R
import theme.LocalAppColors

/**
 * The splash screen: the view model comes from the activity's graph, its effects go to
 * [onNavigation], [onLaunch] and, as dialogs built here, to [showDialog].
 */
@Composable
fun SplashRoute(
    modifier: Modifier?,
    startRoute: String,
    onNavigation: (SplashEffect.Navigation) -> Unit,
    onLaunch: (SplashEffect.Ready) -> Unit,
    showDialog: (DialogCustomContent) -> Unit,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        SplashEffectHandler(viewModel, onNavigation, { showDialog(splashDialog(it, viewModel, startRoute)) }, startRoute, onLaunch)(this)
    }
    Box((modifier ?: Modifier).fillMaxSize().background(LocalAppColors.current.background))
}

/** The update and service-check dialogs; their buttons go back to [viewModel]. */
private fun splashDialog(effect: SplashEffect.Execute, viewModel: SplashViewModel, className: String) = when (effect) {
    SplashEffect.ShowForceUpdateDialog -> DialogCustomContent(
        title = ResourceText(R.string.splash_bottom_sheet_title),
        body = ResourceText(R.string.splash_bottom_sheet_body),
        confirmText = ResourceText(R.string.update),
        onConfirmClick = { viewModel.action(OnClickUpdate) },
    )
    SplashEffect.ShowLatestVersionUpdateDialog -> DialogCustomContent(
        title = ResourceText(R.string.splash_bottom_sheet_title),
        body = ResourceText(R.string.splash_bottom_sheet_body),
        confirmText = ResourceText(R.string.update),
        cancelText = ResourceText(R.string.cancel),
        onConfirmClick = { viewModel.action(OnClickUpdate) },
        onCancelClick = { viewModel.action(OnClickCancelChinaAppUpdateDialog(className)) },
    )
    is SplashEffect.ShowServiceCheckDialog -> DialogCustomContent(
        title = PlainText(effect.title),
        body = PlainText(effect.content),
        confirmText = ResourceText(R.string.confirm),
        onConfirmClick = { viewModel.action(OnClickServiceCheckConfirm) },
    )
}
