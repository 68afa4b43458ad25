package com.mimeza.fromm.domain.fan.usecases.auth

import app.model2.ActivePurchaseStatus
import app.model2.PurchaseTicket
import app.util.AppHelpers
import auth.FanProfile
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.MqttPushRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import repositories.MqttPushRepository
import repositories.SubscriptionRepository
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import com.mimeza.fromm.fan.handler.HandlerFactory
import friends.FriendsWithChatRooms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PreLoadDataWhenAuthorizedUseCase(
    private val chatRepository: ChatRepositoryImpl,
    private val subscriptionRepository: SubscriptionRepository,
    private val mqttPushRepository: MqttPushRepository,
    private val chatHandler: ChatHandlerImpl,
    private val inAppBillingHandler: InAppBillingHandler,
    private val firebaseAuthHandler: HandlerFactory,
    private val mqttHandler: MqttHandler,
    private val scope: CoroutineScope
) {
    suspend fun loginToFirebaseAuth(fanProfile: FanProfile, useStartApi: Boolean) =
        coroutineScope {

            val isLoggedIn = async { firebaseAuthHandler.isLoggedIn(fanProfile) }

            // Drop any existing session before logging in again
            if (isLoggedIn.await()) {
                firebaseAuthHandler.signOut()
            }
            val firebaseToken =
                chatRepository.getChatToken(
                    fanId = fanProfile.id,
                    useStartApi = useStartApi
                )

            firebaseAuthHandler.login(token = firebaseToken)
        }

    private suspend fun runChinaFlow(
        isSignUp: Boolean
    ): Result<FriendsWithChatRooms>? = coroutineScope {
        val deferredPush = async {
            // Failures are wrapped so they do not cancel the sibling friend sync.
            runCatching {
                (mqttPushRepository as MqttPushRepositoryImpl).saveConnectionInfo()
            }
        }

        val deferredSync =
            if (!isSignUp) {
                async { runCatching { chatHandler.getFriendsAndChatRooms(refresh = true) } }
            } else null

        // This runs in the outer scope and is not awaited. On failure it releases MQTT and
        // disconnects the client.
        scope.launch {
            runCatching { chatHandler.updateNotificationSetting(false) }
                .onFailure {
                    mqttHandler.release()
                    chatHandler.connectionUseCase.client.disconnect()
                }
        }

        // The push result is discarded. Only the sync result is returned, which is null on
        // sign-up.
        deferredPush.await()
        deferredSync?.await()
    }

    private suspend fun updatePurchaseIfNeeded(): Boolean? {
        return coroutineScope {
            val deferredPurchase = async {
                (subscriptionRepository as SubscriptionRepositoryImpl).getPurchaseTicket(
                    forceRefresh = true,
                    throwErrorIfNull = true
                )
            }

            val deferredMarketPurchase = async {
                inAppBillingHandler.getPurchaseTicket()
            }

            // Both fetches run concurrently. An exception from either one cancels the other and
            // propagates.
            val purchaseTicket = deferredPurchase.await()
            val marketPurchase = deferredMarketPurchase.await()

            val cachedTicket =
                (subscriptionRepository as SubscriptionRepositoryImpl).localDataSource.getPurchaseId()
            // Example: a market purchase, purchase id p1 and an active status give ", true, p1,
            // true". A missing ticket gives ", false, , false".
            val newTicket =
                ", ${marketPurchase != null}, ${purchaseTicket?.purchaseId.orEmpty()}, ${purchaseTicket?.status is ActivePurchaseStatus}"

            // The key is compared as a whole string, so any change in market purchase presence,
            // purchase id or active status counts as a new purchase and triggers backend
            // verification.
            if (cachedTicket == newTicket) {
                syncPurchaseAndFriends(purchaseTicket)
            } else {
                // Cache new ticket immediately
                (subscriptionRepository as SubscriptionRepositoryImpl).localDataSource.setPurchaseId(newTicket)
                // Verify on backend
                if (purchaseTicket != null) {
                    // The key was stored before this call, so a failed verification is only logged
                    // and is not retried while the key stays the same. Sync still runs afterwards.
                    try {
                        (subscriptionRepository as SubscriptionRepositoryImpl).verifyPurchase(
                            productId = purchaseTicket.ticket!!.productId,
                            purchaseId = purchaseTicket.originalPurchaseId
                        )
                    } catch (e: Throwable) {
                        AppHelpers.debugLifecycleOwner("Failed to update purchase marketPurchase: $marketPurchase, $marketPurchase")
                        AppHelpers.debugLifecycleOwner("Failed to update purchase purchaseTicket: ${purchaseTicket.purchaseId}, ${purchaseTicket.originalPurchaseId}")
                        AppHelpers.exceptionLifecycleOwner(e)
                    }
                }
                syncPurchaseAndFriends(purchaseTicket)
            }
        }
    }

    private suspend fun syncPurchaseAndFriends(purchaseTicket: PurchaseTicket?): Boolean {
        val oldProductId =
            (subscriptionRepository as SubscriptionRepositoryImpl).localDataSource.getPurchaseProductId()
        // A missing product id is stored as an empty string.
        val newProductId = purchaseTicket?.ticket?.productId.orEmpty()
        (subscriptionRepository as SubscriptionRepositoryImpl).localDataSource.setPurchaseProductId(newProductId)
        chatHandler.getFriendsAndChatRooms(refresh = true)
        return true
    }
}
