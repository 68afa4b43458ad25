/*
 * Receives WeChat OpenSDK responses to a login request and exchanges the granted authorization
 * code for an app session. onCreate hands the launching intent to the shared wxApi, which calls
 * back onResp. Denial and cancellation end with a toast. Success launches a coroutine that calls
 * authApiService while a non-cancelable progress dialog is shown. A successful exchange is
 * broadcast inside this app's package with the access and registration tokens, a failure is logged
 * and toasted, and the normal paths finish the activity.
 */
package cn.selrevik.app.wxapi

import base.BaseActivity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.ExchangeWxSessionError
import com.mimeza.fromm.data.datasource.network.body.ExchangeWxSessionRequest
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.activity.inject.ActivityInjector
import app.ui.helpers.UiHelpers
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** WeChat's callback activity; its service is set by ActivityInjector case 10. */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler, GeneratedComponentManager<Any> {

    @JvmField var injected = false

    /**
     * Assigned by the injector added in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authApiService: AuthApiService

    /**
     * Built on the first generatedComponent call and reused for the life of this activity.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init so injection runs once the context is available, before onCreate and
        // therefore before onResp reads authApiService.
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // wxApi must be set before this activity starts, or the !! throws; handleIntent dispatches
        // the intent's payload to onReq or onResp on this handler.
        UiHelpers.wxApi!!.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(baseResp: BaseResp) {
        // Denied and cancelled codes are checked first and return early, so the when below sees
        // only OK or other codes.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            Toast.makeText(this, "授权出错", Toast.LENGTH_SHORT).show()
            finish()
            return
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(this, "用户取消登陆", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Any code other than ERR_OK just closes the activity without feedback.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The coroutine is tied to this activity's lifecycle; destroying the activity
                // cancels it, and the CancellationException is rethrown below instead of being
                // reported.
                lifecycleScope.launch {
                    // Assumes an OK response here is an auth response; any other BaseResp subtype
                    // throws ClassCastException inside the coroutine.
                    val resp = baseResp as SendAuth.Resp
                    val code = resp.code
                    // Non-cancelable, so the user cannot dismiss it while the exchange runs; only
                    // the finally block closes it.
                    val progress = ProgressDialog(this@WXEntryActivity)
                        .apply {
                            setMessage(getString(R.string.wechatDialogMessageTxt))
                            setCancelable(false)
                            show()
                        }
                    try {
                        // Any exception from the call except cancellation, including a null code hitting the !!,
                        // becomes a NETWORK_ERROR failure, so the when below always gets a result.
                        val exchangeWxSessionResult = try {
                            authApiService
                                .exchangeWxSession(ExchangeWxSessionRequest(code!!))
                                .toResult(ExchangeWxSessionError::convert)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // The message map falls back to a fixed text when the exception
                            // carries no message.
                            ApiResult.Failure(
                                ExchangeWxSessionError.convert(
                                    "NETWORK_ERROR",
                                    mapOf("message" to (e.message ?: "Network error"))
                                )
                            )
                        }
                        when (exchangeWxSessionResult) {
                            is ApiResult.Success -> {
                                // A success is expected to carry data; the !! throws on a null
                                // payload.
                                val data = exchangeWxSessionResult.data!!
                                val i = Intent("com.mimeza.fromm.ACTION_WX_LOGIN_SUCCESS").apply {
                                    putExtra("extra_access_token", data.accessToken)
                                    putExtra("extra_reg_tmp_token", data.regTmpToken)
                                    // Setting the package limits delivery of the token broadcast
                                    // to receivers in this app.
                                    setPackage(packageName)
                                }
                                sendBroadcast(i)
                            }

                            is ApiResult.Failure -> {
                                // Only UnExpectedError gets a log line and a toast; any other
                                // error type ends with no feedback.
                                when (val error = exchangeWxSessionResult.error) {
                                    is ExchangeWxSessionError.UnExpectedError -> {
                                        Log.e("WXEntry", "exchangeWxSession failed: ${error.message}")
                                        // Uses the application context so the toast does not
                                        // depend on this activity, which finishes right after.
                                        Toast.makeText(
                                            application,
                                            "微信登录授权失败",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    } finally {
                        // Runs on success, failure or cancellation, so the dialog is closed
                        // whenever the request ends.
                        progress.dismiss()
                    }
                    // Reached only when the try block completes normally; a thrown exception skips
                    // it.
                    finish()
                }
            }
            else -> finish()
        }
    }
}
