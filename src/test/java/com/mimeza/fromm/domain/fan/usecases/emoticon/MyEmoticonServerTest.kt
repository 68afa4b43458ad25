/*
 * Robolectric test of the my-emoticon use cases against the stub server, with one bought pack p1
 * and one free pack p2. Listing returns the packs in the order they were added, with auto renewal
 * off for p1 and on for p2. Checking auto renewal gives a payment status for p1 and throws
 * NoEmoticonPurchaseHistory for p2. After activation, p1 reports auto renewal on.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon

import app.chat.message.EmoticonPack
import com.mimeza.fromm.core.model.exceptions.EmoticonException
import com.mimeza.fromm.data.repositories.fan.MyEmoticonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My emoticons: the packs listed, auto renewal checked and turned on for a bought pack only. */
@RunWith(RobolectricTestRunner::class)
class MyEmoticonServerTest {
    private val fixture = FanServerFixture().apply {
        // The server's type strings "purchase_common" and "free" come back as
        // EmoticonPack.Type.PURCHASE_COMMON and FREE.
        server.addEmoticonPack(user, "p1", "Hearts", "purchase_common")
        server.addEmoticonPack(user, "p2", "Waves", "free")
    }
    private val repository = MyEmoticonRepositoryImpl(fixture.appApi)

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun autoRenewalTurnsOnForABoughtPack() = runBlocking {
        val packs = GetMyEmoticonPacksUseCase(repository)().emoticonPacks
        assertEquals(listOf(EmoticonPack.Type.PURCHASE_COMMON, EmoticonPack.Type.FREE), packs.map { it.emoticonPack.type })
        assertEquals(listOf(false, true), packs.map { it.isAutoRenewal })

        assertEquals(EmoticonPaymentStatus(true, true), CheckMyEmoticonAutoRenewalUseCase(repository)(CheckMyEmoticonAutoRenewalParam("p1")))
        // assertThrows takes a plain lambda, so the suspend use case is called inside its own
        // runBlocking.
        assertThrows(EmoticonException.NoEmoticonPurchaseHistory::class.java) {
            runBlocking { CheckMyEmoticonAutoRenewalUseCase(repository)(CheckMyEmoticonAutoRenewalParam("p2")) }
        }
        ActivateMyEmoticonAutoRenewalUseCase(repository)(ActivateMyEmoticonAutoRenewalParam("p1"))
        // p1 is the first pack in the list, so first() is the pack just activated.
        assertEquals(true, GetMyEmoticonPacksUseCase(repository)().emoticonPacks.first().isAutoRenewal)
    }
}
