/*
 * Sets up the store's navigation and carries out the payments its screens request. WxStoreRoute
 * picks the start screen from the artist id and hosts the graph from wxStoreNavGraph. It shares
 * pendingPayment with that graph: once a screen sets it, the route opens the only offered channel
 * at once or shows a channel picker. Both paths clear the state and then reach each payment
 * activity's companion start function by reflection.
 */
package com.mimeza.fromm.feature.wxstore.route

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.alipay.AliPayActivity
import com.mimeza.fromm.fan.wxpay.WxPayActivity
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.ShowPaymentSelection
import payment.PaymentChannelSelectionDialog

@Composable
fun WxStoreRoute(
    artiId: String?,
    artiName: String?,
    inAppWebFeature: InAppWebFeature,
    showDialog: (DialogState) -> Unit
) {
    val navController = rememberNavController()
    val activity = LocalContext.current as Activity
    val pendingPayment = remember { mutableStateOf<ShowPaymentSelection?>(null) }

    // A non-empty id opens the discount screen directly with empty pass fields. For example, id
    // "12" with no name gives "wxstore/vipdiscount?passId=&passName=&starId=12&artistName=". Both
    // values are URI-encoded, so a space or '&' cannot break the query.
    val startDestination = if (!artiId.isNullOrEmpty()) {
        "wxstore/vipdiscount?passId=&passName=&starId=" +
            Uri.encode(artiId) +
            "&artistName=" +
            Uri.encode(artiName ?: "")
    } else {
        "wxstore/artist"
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        wxStoreNavGraph(
            navController = navController,
            showDialog = showDialog,
            artiId = artiId,
            pendingPayment = pendingPayment,
            inAppWebFeature = inAppWebFeature,
        )
    }

    // This is composed only while a payment is pending. The else branch also takes an empty
    // channel list, which goes to the dialog.
    pendingPayment.value?.let { payment ->
        if (payment.appPayChannel.size == 1) {
            // Keyed on the payment, so a new request starts a new effect. Clearing the state first
            // makes each request run once, and a channel other than "wechat" or "alipay" simply
            // drops the request.
            LaunchedEffect(payment) {
                pendingPayment.value = null
                when (payment.appPayChannel.first()) {
                    "wechat" -> navigateToWxPay(activity, payment)
                    "alipay" -> navigateToAlipay(activity, payment)
                }
            }
        } else {
            // Dismissing or choosing a channel clears the state, which removes the dialog on the
            // next composition.
            PaymentChannelSelectionDialog(
                data = payment.appPayChannel,
                onDismiss = { pendingPayment.value = null },
                onWxPay = {
                    pendingPayment.value = null
                    navigateToWxPay(activity, payment)
                },
                onAlipay = {
                    pendingPayment.value = null
                    navigateToAlipay(activity, payment)
                },
            )
        }
    }
}

fun navigateToWxPay(
    activity: Activity,
    showPayment: ShowPaymentSelection
) {
    // Reads the static Companion field and looks up start by its exact parameters: an Activity and
    // seven Strings. Any change to that signature makes getDeclaredMethod throw, and the catch
    // handles it.
    try {
        // Invokes Companion.start reflectively
        val declaredField = WxPayActivity::class.java.getDeclaredField("Companion")
        declaredField.isAccessible = true
        val companionInstance = declaredField.get(null)
        val method = companionInstance.javaClass.getDeclaredMethod(
            "start",
            Activity::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java
        )
        // Arguments follow the declared order, and the sixth String is always passed empty.
        method.invoke(
            companionInstance,
            activity,
            showPayment.goodsId,
            showPayment.optionId,
            showPayment.artistName,
            showPayment.planName,
            showPayment.priceText,
            "",
            showPayment.benefits
        )
    } catch (e: Exception) {
        // The error is logged and swallowed, so the caller gets no signal and no payment screen
        // opens.
        Log.e("WxStoreRoute", "navigateToWxPay reflection failed", e)
    }
}

fun navigateToAlipay(
    activity: Activity,
    showPayment: ShowPaymentSelection
) {
    // Uses the same reflective lookup as navigateToWxPay, applied to AliPayActivity's companion.
    try {
        // Invokes Companion.start reflectively
        val declaredField = AliPayActivity::class.java.getDeclaredField("Companion")
        declaredField.isAccessible = true
        val companionInstance = declaredField.get(null)
        val method = companionInstance.javaClass.getDeclaredMethod(
            "start",
            Activity::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java
        )
        method.invoke(
            companionInstance,
            activity,
            showPayment.goodsId,
            showPayment.optionId,
            showPayment.artistName,
            showPayment.planName,
            showPayment.priceText,
            "",
            showPayment.benefits
        )
    } catch (e: Exception) {
        // Here too, a failure is only logged.
        Log.e("WxStoreRoute", "navigateToAlipay reflection failed", e)
    }
}
