package com.mimeza.fromm.domain.fan.usecases.auth

import app.model2.AutoRenewal
import app.model2.PurchaseTicket
import android.util.Log
import auth.FanProfile
import billing.InAppBillingHandler
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.fan.handler.ContextHolder
import com.mimeza.fromm.fan.handler.HandlerFactory
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import push.FlarelaneService
import region.RegionConfigProvider
import repository.ArtiRepository
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import repositories.CommonRepository
import repositories.FanRepository
import repositories.MqttPushRepository
import repositories.SubscriptionRepository
import analytics.AnalyticsTracker

/**
 * A domain use case for preloading essential data after a fan's session is established.
 *
 * It fetches the user's profile and access token, runs the region-specific setup
 * (purchases, Firebase Auth, MQTT and chat notification settings) and registers
 * the push alias for the user.
 */
class PreLoadDataWhenAuthorizedUseCase(
    private val authRepository: AuthRepository,
    private val fanRepository: FanRepository,
    private val artiRepository: ArtiRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val mqttPushRepository: MqttPushRepository,
    private val chatRepository: ChatRepositoryImpl,
    private val chatHandler: ChatHandlerImpl,
    private val analyticsTracker: AnalyticsTracker,
    private val ixvotorService: FlarelaneService,
    private val inAppBillingHandler: InAppBillingHandler,
    private val firebaseAuthHandler: HandlerFactory,
    private val firebaseMessagingHandler: ContextHolder,
    private val deviceInfoHandler: AppContextHandler,
    private val mqttHandler: MqttServiceController,
    private val regionConfigProvider: RegionConfigProvider,
    private val commonRepository: CommonRepository,
    private val jPushHandler: JPushHandler,
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Executes the pre-loading process for an authorized user.
     *
     * This function fetches the user's profile, runs the setup flow for the current region
     * and then sets the push alias for the user.
     *
     * @param preLoadDataParam Parameters for the pre-loading process, including the auth type.
     * @return A [AuthSuccess] object containing the core authentication details upon completion.
     */
    suspend operator fun invoke(preLoadDataParam: Param): AuthSuccess {
        // The profile is loaded first because the Global flow needs it and its id becomes the push
        // alias and the result's userId.
        val fanProfile = fanRepository.getFanProfile(true)
        val accessToken = (authRepository as AuthRepositoryImpl).getAccessToken().orEmpty()
        // Only SIGN_UP counts as a new user; every other auth type is treated as returning.
        val isNewUser = preLoadDataParam.authType == Param.AuthType.SIGN_UP

        // Exactly one region flow runs; the alias step below runs for both regions.
        when (regionConfigProvider.region) {
            RegionType.CHINA -> runChinaFlow(isNewUser)
            RegionType.GLOBAL -> runGlobalFlow(fanProfile, isNewUser)
        }

        // Errors from the profile, token or region flow are not caught here and reach the caller.
        return try {
            val authId = fanProfile.id
            jPushHandler.setPushAlias(authId)
            AuthSuccess(userId = authId, accessToken = accessToken)
        } catch (e: Throwable) {
            // A failed alias registration is swallowed, and the caller gets the same result as on
            // success.
            AuthSuccess(userId = fanProfile.id, accessToken = accessToken)
        }
    }

    // ────────────────────────────────────────────────────────────────
    // Private Flow Methods
    // ────────────────────────────────────────────────────────────────

    /**
     * Executes the data loading and configuration flow for users in the China region: saves the
     * push connection info and, for a returning user, syncs friends and chat rooms, both at once.
     *
     * @param isNewUser True if this is a new user's first session.
     */
    private suspend fun runChinaFlow(
        isNewUser: Boolean,
    ) = coroutineScope {
        val deferredPush = async {
            // Failures are wrapped so they do not cancel the sibling friend sync.
            runCatching {
                mqttPushRepository.saveConnectionInfo()
            }
        }

        val deferredSync =
            if (!isNewUser) {
                async { runCatching { chatHandler.getFriendsAndChatRooms(true) } }
            } else null

        // This runs in the outer scope and is not awaited. On failure it stops the MQTT service.
        scope.launch {
            runCatching { chatHandler.updateNotificationSetting(false) }
                .onFailure { mqttHandler.stopMqttService() }
        }

        // The push result is discarded. Only the sync result is returned, which is null on
        // sign-up.
        deferredPush.await()
        deferredSync?.await()
    }

    /**
     * Executes the data loading and configuration flow for users in the Global region.
     *
     * For returning users it updates the purchase state and signs in to Firebase Auth;
     * if that fails, it signs in with `true` instead. It then calls the MQTT handler and
     * updates the chat notification setting.
     *
     * @param fanProfile The user's profile data.
     * @param isNewUser True if this is a new user's first session.
     */
    private suspend fun runGlobalFlow(
        fanProfile: FanProfile,
        isNewUser: Boolean,
    ) {
        // New users skip both the purchase update and the Firebase login.
        if (!isNewUser) {
            try {
                val result = updatePurchaseIfNeeded()
                loginToFirebaseAuth(fanProfile, result)
            } catch (pluginException: Exception) {
                loginToFirebaseAuth(fanProfile, true)
            }
        }

        // Runs for every Global user, after the Firebase step has finished or fallen back.
        mqttHandler.stopMqttService()

        // New and returning users both get this call, passing the new-user flag.
        chatHandler.updateNotificationSetting(isNewUser)
    }

    // ────────────────────────────────────────────────────────────────
    // Helper Methods
    // ────────────────────────────────────────────────────────────────

    /**
     * Signs in to Firebase Auth with a chat token for the fan, dropping any existing session
     * first. Exceptions propagate, which lets runGlobalFlow fall back to its retry.
     */
    private suspend fun loginToFirebaseAuth(
        fanProfile: FanProfile,
        useStartApi: Boolean,
    ) = coroutineScope {
        val isLoggedIn = async { firebaseAuthHandler.isLoggedIn(fanProfile) }

        // Drop any existing session before logging in again
        if (isLoggedIn.await()) {
            firebaseAuthHandler.signOut()
        }
        val firebaseToken = chatRepository.getChatToken(fanId = fanProfile.id, useStartApi = useStartApi)

        firebaseAuthHandler.login(firebaseToken)
    }

    /**
     * Compares the server's ticket and the store purchase with the ones seen last time; on a
     * change the new key is stored and the purchase is verified on the server. Friends are then
     * synced; the returned flag is passed on to [loginToFirebaseAuth].
     */
    private suspend fun updatePurchaseIfNeeded(): Boolean = coroutineScope {
        val deferredPurchase = async { subscriptionRepository.getPurchaseTicket(true, false) }
        val deferredMarketPurchase = async { inAppBillingHandler.restorePurchase() }

        // Both fetches run concurrently. An exception from either one cancels the other and
        // propagates.
        val purchaseTicket = deferredPurchase.await()
        val marketPurchase = deferredMarketPurchase.await()

        val preferences = (subscriptionRepository as SubscriptionRepositoryImpl).preferenceDataSource
        val cachedTicket = preferences.getPurchaseId()
        // Example: a market purchase, purchase id p1 and an auto-renewing status give ", true, p1,
        // true". A missing ticket gives ", false, , false".
        val newTicket =
            ", ${marketPurchase != null}, ${purchaseTicket?.purchaseId.orEmpty()}, ${purchaseTicket?.status is AutoRenewal}"

        // The key is compared as a whole string, so any change in market purchase presence,
        // purchase id or active status counts as a new purchase and triggers backend
        // verification.
        if (cachedTicket != newTicket) {
            preferences.setPurchaseId(newTicket)
            if (purchaseTicket != null) {
                // The key was stored before this call, so a failed verification is only logged
                // and is not retried while the key stays the same. Sync still runs afterwards.
                try {
                    subscriptionRepository.verifyPurchase(
                        purchaseToken = purchaseTicket.originalPurchaseId,
                        productId = purchaseTicket.ticket.productId,
                    )
                } catch (e: Throwable) {
                    Log.w("PreLoadData", "Failed to update purchase purchaseTicket: ${purchaseTicket.purchaseId}, ${purchaseTicket.originalPurchaseId}", e)
                }
            }
        }
        syncPurchaseAndFriends(purchaseTicket)
    }

    private suspend fun syncPurchaseAndFriends(purchaseTicket: PurchaseTicket?): Boolean {
        // A missing product id is stored as an empty string.
        (subscriptionRepository as SubscriptionRepositoryImpl).preferenceDataSource
            .setPurchaseProductId(purchaseTicket?.ticket?.productId.orEmpty())
        chatHandler.getFriendsAndChatRooms(true)
        return true
    }

    /** What started the session; only [AuthType.SIGN_UP] counts as a new user. */
    data class Param(val authType: AuthType) {
        enum class AuthType { LOGIN, SIGN_UP }
    }
}
