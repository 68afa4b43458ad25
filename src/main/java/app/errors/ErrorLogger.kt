/*
 * Routes error events either to logcat or to a diagnostics service. Duplicated-token and MQTT
 * events are reported only when their switch in DiagnosticsLogService is on. Chat-room errors are
 * always written to logcat with their throwable.
 */
package app.errors

import android.util.Log
import org.json.JSONObject

class ErrorLogger(val diagnosticsLogService: DiagnosticsLogService) {
    /**
     * 統一錯誤事件處理入口
     * @param event 錯誤事件物件
     */
    suspend fun handleError(event: ErrorEvent) {
        when (event) {
            is DuplicatedTokenError -> {
                if (diagnosticsLogService.isDuplicatedTokenErrorEnabled()) {
                    // Most duplicated-token cases only write a fixed logcat line naming the call
                    // site; only ChinaUpdateSkip goes to the diagnostics service.
                    when (event) {
                        FanTokenRegister ->
                            Log.e("DuplicatedTokenError", "FanApplication registerTokenIfChanged() - 发生重复请求")
                        FirebaseNewToken ->
                            Log.e("DuplicatedTokenError", "FrommFirebaseMessagingService onNewToken() - 发生重复请求")
                        PasswordResetRequest ->
                            Log.e("DuplicatedTokenError", "PasswordViewModel performResetPassword() - 发生重复请求")
                        PasswordSignInRequest ->
                            Log.e("DuplicatedTokenError", "PasswordViewModel performSignIn() - 发生重复请求")
                        PasswordSignUpRequest ->
                            Log.e("DuplicatedTokenError", "PasswordViewModel performSignUp() - 发生重复请求")
                        SplashAutoLogin ->
                            Log.e("DuplicatedTokenError", "SplashViewModel.OnLaunched handleAutoLoginSuccess() - 发生重复请求")
                        ChinaUpdateSkip -> {
                            // Carries the same DuplicatedTokenError tag as the logcat lines, plus
                            // the current process id.
                            val json = JSONObject()
                                .put("tag", "DuplicatedTokenError")
                                .put("action", "ChinaSkipUpdateLogin")
                                .put("message", "发生中国更新跳过重复请求")
                                .put("pid", android.os.Process.myPid())
                            diagnosticsLogService.sendLog(json)
                        }
                    }
                }
            }
            is MqttError -> {
                if (diagnosticsLogService.isMqttErrorEnabled()) {
                    val json = JSONObject()
                        .put("tag", "MqttError")
                        .put("broker", event.broker)
                        .put("pid", android.os.Process.myPid())
                        .put("exception", event.throwable.stackTraceToString())
                    diagnosticsLogService.sendLog(json)
                }
            }
            is ChatRoomError -> {
                // This is logged without any enable check; passing the throwable lets logcat print
                // its stack trace.
                Log.e("ChatRoomError", event.toString(), event.throwable)
            }
        }
    }
}
