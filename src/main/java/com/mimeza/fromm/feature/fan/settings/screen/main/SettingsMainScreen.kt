package com.mimeza.fromm.feature.fan.settings.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.format.VersionNumber
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * The settings main page, the first commit's `SettingsMainRoute` in source form (its composer form waits in
 * `androidx/work/UiHelpers.kt`): [SettingsMainLifecycleHandler] hands the view model's effects to [navigation],
 * [showDialog] and [showSnackBar] and sends the launch action; the version row tells whether the store's
 * version is newer. [rows] are this version's entries, which that page lacks (plain, drawn below its rows).
 */
@Composable
fun SettingsMainRoute(
    viewModel: SettingsMainViewModel = hiltViewModel(),
    navigation: (MainSettingEvent) -> Unit,
    showDialog: (MainSettingEffect) -> Unit,
    showSnackBar: (ShowRestorePurchaseSuccess) -> Unit,
    rows: @Composable ColumnScope.() -> Unit = {},
) {
    val context = LocalContext.current
    val state = viewModel.state.collectAsStateWithLifecycle()
    ComposableLifecycle(
        onCreate = remember(navigation, showSnackBar, viewModel, context, showDialog) {
            SettingsMainLifecycleHandler(viewModel, navigation, showDialog, context, showSnackBar)
        },
    )
    val value = state.value
    SettingsMainContent(
        value.email,
        VersionNumber(value.currentVersion) < VersionNumber(value.latestVersion),
        value.isAlarmPreviewed,
        value.isChinaOptimizationEnabled,
        Modifier.systemBarsPadding(),
        remember(viewModel) { { action: MainSettingAction -> viewModel.action(action) } },
        rows,
    )
}

/**
 * The first commit's `SettingsMainContent`: a back bar over the version row and four rows. Its back and
 * version row send this version's [OnClickBack] and [OnClickVersion]; the other four send the first commit's
 * actions 8-11 (subscription cancellation, delete cookie, feedback, replay tutorial), under titles written for them.
 */
@Composable
fun SettingsMainContent(
    appVersion: String,
    isForceUpdate: Boolean,
    isStandard: Boolean,
    hasProfile: Boolean,
    modifier: Modifier,
    onEvent: (MainSettingAction) -> Unit,
    rows: @Composable ColumnScope.() -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
        BackTopBar(title = null, onBack = remember(onEvent) { { onEvent(OnClickBack) } })
        Column(
            modifier = Modifier.fillMaxSize().background(LocalAppColors.current.surface, RectangleShape)
                .verticalScroll(rememberScrollState()).padding(start = 24.dp, end = 24.dp, bottom = 34.dp),
        ) {
            Spacer(Modifier.height(16.dp))
            SettingsMainRow(
                title = stringResource(R.string.settings_version_title),
                description = stringResource(if (isForceUpdate) R.string.settings_version_update_available else R.string.settings_version_latest),
                icon = SettingsRowIcon.None,
                onClick = remember(onEvent) { { onEvent(OnClickVersion) } },
            )
            SettingsMainRow(
                title = stringResource(R.string.settings_subscription_cancellation),
                icon = SettingsRowIcon.External,
                onClick = remember(onEvent) { { onEvent(OnClickSubscriptionCancellation) } },
            )
            SettingsMainRow(
                title = stringResource(R.string.settings_delete_cookie),
                icon = SettingsRowIcon.Chevron,
                onClick = remember(onEvent) { { onEvent(OnClickDeleteCookie) } },
            )
            Spacer(Modifier.height(16.dp))
            SettingsMainRow(
                title = stringResource(R.string.settings_feedback),
                icon = SettingsRowIcon.None,
                onClick = remember(onEvent) { { onEvent(OnClickFeedbackDispatcher) } },
            )
            SettingsMainRow(
                title = stringResource(R.string.settings_replay_tutorial),
                icon = SettingsRowIcon.Chevron,
                onClick = remember(onEvent) { { onEvent(OnClickReplayTutorial) } },
            )
            rows()
        }
    }
}

/** The trailing marks of the main page's rows (the first commit's `C7.f_2` fields `a`, `b`, `d`). */
enum class SettingsRowIcon { None, Chevron, External }

/** A main-page row, held nowhere in the first commit: the title, an optional [description] under it, then [icon]. */
@Composable
fun SettingsMainRow(title: String, icon: SettingsRowIcon, onClick: () -> Unit, modifier: Modifier = Modifier, description: String? = null) {
    Row(modifier = modifier.fillMaxWidth().noRippleClickable(onClick).padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Normal)
            if (description != null) Text(text = description, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body3_Normal)
        }
        when (icon) {
            SettingsRowIcon.Chevron -> Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = LocalAppColors.current.iconTint)
            SettingsRowIcon.External -> Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, tint = LocalAppColors.current.iconTint)
            SettingsRowIcon.None -> Unit
        }
    }
}
