/*
 * Hosts the Alipay subscription screen: start packs the plan details into intent extras, and
 * ActivityContent reads them back and hands them to AliPayRoute together with a dialog callback
 * and a completion callback. On completion the activity clears the cached friends data, emits on
 * WxStoreRouteChannels.eventChannel, launches home and closes itself. The extra keys in the
 * companion tie the two halves together.
 */
package com.mimeza.fromm.fan.alipay

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.fan.alipay.route.AliPayRoute
import com.mimeza.fromm.feature.wxstore.route.WxStoreRouteChannels
import dagger.hilt.android.AndroidEntryPoint
import home.HomeFeature
import javax.inject.Inject
import com.mimeza.fromm.R

@AndroidEntryPoint
class AliPayActivity : AliPayActivityBase() {

    @Inject lateinit var homeFeature: HomeFeature
    @Inject lateinit var apiCacheDataSource: ApiCacheDataSource

    companion object {
        /**
         * These keys are shared by start and ActivityContent, so renaming one side alone makes the
         * screen receive empty strings.
         */
        private const val EXTRA_GOODS_ID = "extra_goods_id"
        private const val EXTRA_OPTION_ID = "extra_option_id"
        private const val EXTRA_ARTIST_NAME = "extra_artist_name"
        private const val EXTRA_PLAN_NAME = "extra_plan_name"
        private const val EXTRA_PRICE_TEXT = "extra_price_text"
        private const val EXTRA_PERIOD_TEXT = "extra_period_text"
        private const val EXTRA_BENEFITS = "extra_benefits"

        fun start(
            activity: Activity,
            goodsId: String,
            optionId: String,
            artistName: String,
            planName: String,
            priceText: String,
            periodText: String,
            benefits: String = "",
        ) {
            val intent = Intent(activity, AliPayActivity::class.java).apply {
                putExtra(EXTRA_GOODS_ID, goodsId)
                putExtra(EXTRA_OPTION_ID, optionId)
                putExtra(EXTRA_ARTIST_NAME, artistName)
                putExtra(EXTRA_PLAN_NAME, planName)
                putExtra(EXTRA_PRICE_TEXT, priceText)
                putExtra(EXTRA_PERIOD_TEXT, periodText)
                putExtra(EXTRA_BENEFITS, benefits)
            }
            activity.startActivity(intent)
            // Called right after startActivity so the slide animation applies to this transition.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.open_exit)
        }
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Each missing extra falls back to an empty string, so opening the activity without start
        // yields a route with blank fields rather than a crash.
        val goodsId = intent?.getStringExtra(EXTRA_GOODS_ID) ?: ""
        val optionId = intent?.getStringExtra(EXTRA_OPTION_ID) ?: ""
        val artistName = intent?.getStringExtra(EXTRA_ARTIST_NAME) ?: ""
        val planName = intent?.getStringExtra(EXTRA_PLAN_NAME) ?: ""
        val priceText = intent?.getStringExtra(EXTRA_PRICE_TEXT) ?: ""
        val periodText = intent?.getStringExtra(EXTRA_PERIOD_TEXT) ?: ""
        val benefits = intent?.getStringExtra(EXTRA_BENEFITS) ?: ""

        // Completion runs in a fixed order: clear the friends cache, emit the route event with
        // tryEmit, which does not suspend inside this plain callback, launch home, then finish to
        // remove this screen from the back stack.
        AliPayRoute(
            goodsId = goodsId,
            optionId = optionId,
            artistName = artistName,
            planName = planName,
            priceText = priceText,
            periodText = periodText,
            benefits = benefits,
            showDialog = { dialog -> dialogController.show(dialog) },
            navigateToSubscriptionComplete = {
                apiCacheDataSource.clearFriends()
                WxStoreRouteChannels.eventChannel.tryEmit(Unit)
                homeFeature.launchActivity(this)
                finish()
            }
        )
    }
}
