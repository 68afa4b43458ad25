/*
 * Robolectric test of the subscription use cases against the stub server: purchase terms read
 * false until SavePurchaseTermsAgreedUseCase runs and true after it. RestorePurchaseUseCase
 * returns FailureResult for this fan.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.handler.NotificationHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Purchase terms are remembered once agreed; with the store unpaid there is nothing to restore. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionUseCasesTest {
    private val fixture = FanServerFixture()
    private val repository = SubscriptionRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun termsAreRememberedAndAnUnpaidFanRestoresNothing() = runBlocking {
        // A fresh fixture has a new session store, so no agreement is stored yet.
        assertEquals(AgreementResult(false), CheckIfPurchaseTermsAgreedUseCase(repository)())
        SavePurchaseTermsAgreedUseCase(repository)()
        assertEquals(AgreementResult(true), CheckIfPurchaseTermsAgreedUseCase(repository)())

        // The fan has no purchases to restore, so the use case returns FailureResult.
        assertEquals(FailureResult, RestorePurchaseUseCase(repository, NotificationHandler())())
    }
}
