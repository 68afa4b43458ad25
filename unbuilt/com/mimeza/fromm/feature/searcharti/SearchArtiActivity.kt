package com.mimeza.fromm.feature.searcharti

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.G_2
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.ProfileLauncher
import result.SearchArtiResultHandler
import app.search.effect.SearchEffectHandler

@AndroidEntryPoint
class SearchArtiActivity : BaseActivity() {

    /**
     * This is registered as a property so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    val resultLauncher = registerForActivityResult(G_2(6), SearchArtiResultHandler(9, this))

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        SearchArtiScreen(
            null,
            onNavigateToBack = remember(this) { SearchEffectHandler(this, 0) },
            onNavigateToChat = remember(this) { SearchEffectHandler(this, 1) }
        )
    }

    /**
     * Hilt sets these fields during super.onCreate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var externalLinkLauncher: ExternalLinkLauncher

    @Inject
    lateinit var profileLauncher: ProfileLauncher

    @Inject
    lateinit var mixpanelAnalytics: AnalyticsTracker

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so the page view is tracked each time the activity returns to the
        // foreground, not only on creation.
        mixpanelAnalytics.track(EventAction.VIEW_PAGE.toEvent("add_friend"), null)
    }
}
