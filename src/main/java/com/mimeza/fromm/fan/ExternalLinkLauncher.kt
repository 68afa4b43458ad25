/*
 * Opens destinations outside the current screen from one injected helper: the region's app store,
 * a WeChat mini program, arbitrary URLs and videos, and an application restart. Each launch method
 * builds an Intent or SDK request and starts it from the given Activity or the SDK, so a null
 * Activity quietly skips the launch instead of failing. Failures are mostly handled in place,
 * through an error callback, a toast, a printed stack trace or runCatching.
 */
package com.mimeza.fromm.fan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import cn.selrevik.app.wxapi.WXMiniProgramLauncher.MiniProgramType
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.mimeza.fromm.feature.interf.player.VideoPlayerActivity
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator as WxStoreRouter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import region.RegionConfigProvider as FanStoreChannel
import app.ui.helpers.UiHelpers
import kotlinx.coroutines.runBlocking
import media.ApiServiceGeneratorImpl
import url.UrlManager as RegionUrlProvider
import repositories.CommonRepository
import app.notification.NotificationHelper as FanEventTracker
import kotlin.coroutines.EmptyCoroutineContext

class ExternalLinkLauncher(
    private val context: Context,
    private val eventTracker: FanEventTracker,
    private val storeChannel: FanStoreChannel,
    private val urlProvider: RegionUrlProvider,
    commonRepository: CommonRepository,
    private val teenModePreferences: TeenModePreferenceDataSource,
    private val sessionPreferences: FanSessionPreferenceDataSource,
    private val wxStoreRouter: WxStoreRouter,
) {
    fun openStoreLink(activity: Activity?, onError: () -> Unit) {
        // 0: 제공된 스토어 URL, 1: Google Play
        when (storeChannel.region.ordinal) {
            0 -> try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlProvider.getStoreUrl()))
                // A null activity skips the launch silently and onError is not called; only an
                // exception from startActivity, such as no app handling the URL, reaches onError.
                activity?.startActivity(intent)
            } catch (e: Exception) {
                onError()
            }
            1 -> try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.mimeza.fromm.fan")
                ).apply {
                    // Restricting the intent to the Play Store package means a device without that
                    // app throws instead of falling back to a browser, which lands in onError.
                    setPackage("com.android.vending")
                }
                activity?.startActivity(intent)
            } catch (e: Exception) {
                onError()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun openWeChatMiniProgram(context: Context) {
        // 미성년자 모드에서는 차단
        if (teenModePreferences.isEnabledSync()) {
            Toast.makeText(context, context.getString(R.string.teen_mode_block_store), Toast.LENGTH_SHORT).show()
            return
        }
        // The token comes from the class's own context, while the toasts use the context
        // parameter; when that context is not a FanApplication the token is empty and the path
        // becomes pages/index/index?_token= with nothing after it.
        val token = (this.context as? FanApplication)?.tokenStorage?.getAccessToken() ?: ""
        val path = "$MINI_PROGRAM_PATH?_token=$token"
        val type = MiniProgramType.RELEASE
        val api = UiHelpers.wxApi!!
        // Checked before the request is built, so a missing WeChat app shows a toast instead of a
        // failed send.
        if (!api.isWXAppInstalled) {
            Log.w("WXMiniProgram", "微信未安装")
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_USER_NAME"
        if (path.isNotEmpty()) {
            req.path = path
        }
        req.miniprogramType = type.value
        // sendReq returning false means the request was not dispatched, which is the only failure
        // reported here.
        val sent = api.sendReq(req)
        if (!sent) {
            Log.e("WXMiniProgram", "跳转小程序失败")
            Toast.makeText(context, "跳转小程序失败", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val MINI_PROGRAM_PATH = "pages/index/index"
    }

    fun openUrl(activity: Activity?, url: String) {
        try {
            // Any failure, including an unparsable or unhandled URL, is only printed; the caller
            // gets no signal.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openVideo(activity: Activity?, url: String) {
        runCatching {
            // The suspending preference read blocks the calling thread until it returns, so the
            // choice of player is known before any intent is built.
            val shouldUseInAppPlayer = runBlocking(EmptyCoroutineContext) {
                sessionPreferences.getInAppVideoPlayerEnabled()
            }

            if (shouldUseInAppPlayer) {
                // The in-app player receives the raw URL under extra_video_url; the signing
                // parameters below are added only for external players.
                val playerIntent = Intent(activity!!, VideoPlayerActivity::class.java)
                playerIntent.putExtra("extra_video_url", url)
                activity.startActivity(playerIntent)
            } else {
                val videoIntent = Intent(Intent.ACTION_VIEW).apply {
                    val signedVideoUrl = Uri.parse(url).buildUpon()
                        .appendQueryParameter("Policy", ApiServiceGeneratorImpl.POLICY)
                        .appendQueryParameter("Signature", ApiServiceGeneratorImpl.SIGNATURE)
                        .appendQueryParameter("Key-Pair-Id", ApiServiceGeneratorImpl.KEY_PAIR_ID)
                        .build()
                    // Data and type are set together because setType alone clears the data URI and
                    // setData alone clears the type.
                    setDataAndType(signedVideoUrl, "video/*")
                }
                activity?.startActivity(videoIntent)
            }
        }
    }

    fun resetApplication() {
        (context as? FanApplication)?.apply {
            // The scope is recreated before the splash starts so the restarted flow runs in a
            // fresh scope; nothing happens when the context is not a FanApplication.
            recreateScope()
            startSplash()
        }
    }
}
