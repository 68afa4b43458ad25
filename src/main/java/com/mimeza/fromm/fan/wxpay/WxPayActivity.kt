/*
 * Hosts a purchase confirmation flow in an activity. The static start method packs seven strings
 * into the launching intent, and ActivityContent reads them back, using an empty string when one
 * is absent, and hands them to WxPayConfirmNavigation. When that flow reports completion,
 * purchaseFinished clears a cached friends list, emits on a route event channel, opens the home
 * feature and closes this activity. Both injected fields must be filled, by Hilt or by inject(),
 * before the flow finishes, since purchaseFinished uses both.
 */
package com.mimeza.fromm.fan.wxpay

import android.content.Intent
import android.app.Activity
import androidx.compose.runtime.Composable
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.feature.wxstore.route.WxStoreRouteChannels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import home.HomeFeature
import app.activity.inject.ActivityInjector
import com.mimeza.fromm.R
import com.mimeza.fromm.fan.ActivityInjector as ActivityComponent
import com.mimeza.fromm.fan.wxpay.route.WxPayConfirmNavigation
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import wxpay.WxPayInjector
import base.BaseActivity

@AndroidEntryPoint
class WxPayActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Read only in purchaseFinished. Because it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var homeFeature: HomeFeature
    @Inject lateinit var apiCacheDataSource: ApiCacheDataSource

    /**
     * Guards inject() so the component lookups run at most once per activity instance.
     */
    private var injected = false

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Fills the fields once (ActivityInjector case 6). The flag is set before the lookups, so a
     * lookup that throws is not retried on a later call.
     */
    fun inject() {
        if (!injected) {
            injected = true
            // The component object must cast to both WxPayInjector and the aliased
            // ActivityComponent; a failed cast throws ClassCastException.
            val appComponent = ((generatedComponent() as WxPayInjector) as ActivityComponent).appComponent
            homeFeature = appComponent.homeFeatureProvider.get() as HomeFeature
            apiCacheDataSource = appComponent.apiCacheDataSourceProvider.get() as ApiCacheDataSource
        }
    }

    private fun purchaseFinished() {
        // Order matters here: the cache is cleared and the event emitted before home is launched,
        // and finish() comes last so this screen leaves the back stack.
        apiCacheDataSource.clearFriends()
        WxStoreRouteChannels.eventChannel.tryEmit(Unit)
        homeFeature.launchActivity(this)
        finish()
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Each value falls back to an empty string when the intent or the extra is null, so a
        // launch that skipped start() still renders, with blank fields.
        val goodsId     = intent?.getStringExtra(EXTRA_GOODS_ID)     ?: ""
        val optionId    = intent?.getStringExtra(EXTRA_OPTION_ID)    ?: ""
        val artistName  = intent?.getStringExtra(EXTRA_ARTIST_NAME)  ?: ""
        val planName    = intent?.getStringExtra(EXTRA_PLAN_NAME)    ?: ""
        val priceText   = intent?.getStringExtra(EXTRA_PRICE_TEXT)   ?: ""
        val periodText  = intent?.getStringExtra(EXTRA_PERIOD_TEXT)  ?: ""
        val benefits    = intent?.getStringExtra(EXTRA_BENEFITS)     ?: ""

        // Dialog states raised inside the flow go straight to dialogController.show, and
        // onFinished is the only caller of purchaseFinished.
        WxPayConfirmNavigation(
            goodsId      = goodsId,
            optionId     = optionId,
            artistName   = artistName,
            planName     = planName,
            priceText    = priceText,
            periodText   = periodText,
            benefitsText = benefits,
            onDismiss    = dialogController::show,
            onFinished   = { purchaseFinished() }
        )
    }

    companion object {
        private const val EXTRA_GOODS_ID    = "extra_goods_id"
        private const val EXTRA_OPTION_ID   = "extra_option_id"
        private const val EXTRA_ARTIST_NAME = "extra_artist_name"
        private const val EXTRA_PLAN_NAME   = "extra_plan_name"
        private const val EXTRA_PRICE_TEXT  = "extra_price_text"
        private const val EXTRA_PERIOD_TEXT = "extra_period_text"
        private const val EXTRA_BENEFITS    = "extra_benefits"

        /**
         * Every argument is written as an extra, and benefits defaults to an empty string. The
         * keys must match those read in ActivityContent, or the screen gets blanks.
         */
        fun start(
            activity: Activity,
            goodsId: String,
            optionId: String,
            artistName: String,
            planName: String,
            priceText: String,
            periodText: String,
            benefits: String = ""
        ) {
            val intent = Intent(activity, WxPayActivity::class.java).apply {
                putExtra(EXTRA_GOODS_ID,    goodsId)
                putExtra(EXTRA_OPTION_ID,   optionId)
                putExtra(EXTRA_ARTIST_NAME, artistName)
                putExtra(EXTRA_PLAN_NAME,   planName)
                putExtra(EXTRA_PRICE_TEXT,  priceText)
                putExtra(EXTRA_PERIOD_TEXT, periodText)
                putExtra(EXTRA_BENEFITS,    benefits)
            }
            activity.startActivity(intent)
            // opening transition, given as an animation resource id
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.open_exit)
        }
    }
}
