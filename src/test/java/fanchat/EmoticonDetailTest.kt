/*
 * Runs GetEmoticonDetailUseCase over the real emoticon repository and the fixture server. Pack
 * held is registered for the fan with items h1 and h2, while pack sale only has item s1, so the
 * fan does not hold it. The detail for held lists its item ids in order and hides the purchase
 * button; the detail for sale shows it.
 */
package fanchat

import com.mimeza.fromm.data.repositories.chat.EmoticonRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonDetailParam
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonDetailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An emoticon pack's detail lists its items; only a pack the fan does not hold offers the purchase button. */
@RunWith(RobolectricTestRunner::class)
class EmoticonDetailTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    @Test
    fun heldPackHidesPurchaseAndStorePackShowsIt() = runBlocking {
        f.server.addEmoticonPack("fan@example.com", "held", "Held", "free")
        f.server.addEmoticonItems("held", "h1", "h2")
        f.server.addEmoticonItems("sale", "s1")
        val detail = GetEmoticonDetailUseCase(EmoticonRepositoryImpl(f.fan.cache, f.fanDbSource, f.artiDbSource, f.fan.appApi))
        // The body runs inside runBlocking, so the suspending use case is invoked directly; every
        // call passes room1 with the pack id.
        assertEquals(listOf("h1", "h2"), detail(GetEmoticonDetailParam("room1", "held")).emoticon.items.map { it.id })
        assertEquals(false, detail(GetEmoticonDetailParam("room1", "held")).isPurchaseButtonVisible)
        assertEquals(true, detail(GetEmoticonDetailParam("room1", "sale")).isPurchaseButtonVisible)
    }
}
