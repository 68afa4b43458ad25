package com.mimeza.fromm.domain.fan.usecases.auth

import auth.FanProfile
import billing.InAppBillingHandler
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.fan.handler.ContextHolder
import com.mimeza.fromm.fan.handler.HandlerFactory
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import push.FlarelaneService
import region.RegionConfigProvider
import repository.ArtiRepository
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import repositories.CommonRepository
import repositories.FanRepository
import repositories.MqttPushRepository
import repositories.SubscriptionRepository
import tracking.AnalyticsTracker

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
    suspend operator fun invoke(preLoadDataParam: PreLoadDataParam): AuthSuccess {
        // The profile is loaded first because the Global flow needs it and its id becomes the push
        // alias and the result's userId.
        val fanProfile = fanRepository.getFanProfile(true)
        val accessToken = authRepository.getAccessToken()
        // Only SIGN_UP counts as a new user; every other auth type is treated as returning.
        val isNewUser = preLoadDataParam.authType == PreLoadDataParam.AuthType.SIGN_UP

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
     * Executes the data loading and configuration flow for users in the China region.
     *
     * @param isNewUser True if this is a new user's first session.
     */
    private suspend fun runChinaFlow(
        isNewUser: Boolean,
    ) = coroutineScope {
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

        val userUid = fanProfile.pushToken
        val context = firebaseMessagingHandler.context
        // New users skip both the purchase update and the Firebase login.
        if (!isNewUser) {
            try {
                // This result is always true whenever updatePurchaseIfNeeded returns normally.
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

    private suspend fun loginToFirebaseAuth(
        userData: FanProfile,
        isNewUser: Boolean,
    ) {
        // Exceptions from authenticate propagate, which lets runGlobalFlow fall back to its retry.
        coroutineScope {
            // The handler comes from the factory on every login, including the fallback retry.
            firebaseAuthHandler.createFirebaseProfileHandler()
                .authenticate(userData = userData, existingUser = isNewUser)
        }
    }

    /**
     * Updates the purchase state; the returned flag is passed on to [loginToFirebaseAuth].
     */
    private suspend fun updatePurchaseIfNeeded(): Boolean = coroutineScope {
        // The return value is discarded; only a throw here changes the flow.
        inAppBillingHandler.isReady()
        true
    }

}
