/*
 * Receives WeChat OpenSDK payment responses and republishes them on PayEventBus as success, cancel
 * or error events. Both onCreate and onNewIntent pass the current intent to the shared wxApi,
 * which calls back onResp. Non-payment responses are logged and dropped, and each handled response
 * finishes the activity.
 */
package cn.selrevik.app.wxapi

import base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.ui.helpers.UiHelpers
import model.result.ErrorResult
import model.result.PayCancelEvent
import model.result.PayEventBus
import model.result.SuccessResult

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.wxApi!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest delivery; a reused instance would otherwise
        // still report the first intent.
        setIntent(intent)
        UiHelpers.wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(baseResp: BaseResp) {
        // Both the command type and the PayResp class must match, and the smart cast after this
        // check lets prepayId and extData be read.
        if (baseResp.type != ConstantsAPI.COMMAND_PAY_BY_WX || baseResp !is PayResp) {
            Log.w("WXPayEntry", "ignore non-pay resp: type=${baseResp.type}")
            finish()
            return
        }
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val prepayId = baseResp.prepayId
                // The return value of tryEmit is ignored, so the activity finishes whether or not
                // the event was accepted.
                PayEventBus.events.tryEmit(SuccessResult(prepayId, baseResp.extData))
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                PayEventBus.events.tryEmit(PayCancelEvent(baseResp.errCode))
                finish()
            }
            else -> {
                Log.e("WXPayEntry", "pay failed: errCode=${baseResp.errCode}, errStr=${baseResp.errStr}")
                // Every code other than OK and cancel, including auth denied, becomes an
                // ErrorResult with the SDK's code and message.
                PayEventBus.events.tryEmit(ErrorResult(baseResp.errCode, baseResp.errStr))
                finish()
            }
        }
    }
}
