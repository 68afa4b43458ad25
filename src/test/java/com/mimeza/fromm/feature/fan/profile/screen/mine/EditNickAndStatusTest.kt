/*
 * Runs both profile edit view models on one CheckSettingForbiddenWordsUseCase whose repository
 * calls the fixture server, where "badword" is registered as forbidden. The nickname view model
 * gets text and then a submit, and the test waits for its state to name the matched word. The
 * status view model gets clean text and then a save, and its first effect must be ToBack carrying
 * that text. Each text change is awaited in state before the submit or save that depends on it.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine

import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsUseCase
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.OnNickChanged
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.SubmitClick
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.OnSave
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.OnStatusChanged
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.ToBack
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A nickname holding a forbidden word is refused on the screen; a clean status goes back to the profile. */
@RunWith(RobolectricTestRunner::class)
class EditNickAndStatusTest {
    /**
     * The forbidden word is added right after the fixture is built, before any view model exists,
     * so every check in the test sees it.
     */
    private val fx = FanServerFixture().apply { server.forbiddenWords += "badword" }
    /**
     * A single use case instance is shared by both the nickname and the status view models.
     */
    private val useCase = CheckSettingForbiddenWordsUseCase(FanRepositoryImpl(fx.session, fx.cache, fx.appApi))

    @After
    fun stop() = fx.server.stop()

    @Test
    fun forbiddenNicknameIsRefusedAndCleanStatusIsReturned() = runBlocking {
        val nick = EditNickViewModel(useCase)
        // Both numbers equal the text length: "my badword" has 10 characters.
        nick.handleIntent(OnNickChanged("my badword", 10, 10))
        // Waits until the state holds the edited text, so SubmitClick acts on "my badword" and not
        // on an earlier value. The cast throws if the state is of another type.
        withTimeout(30000) { nick.state.first { (it as EditNickState).editedNick == "my badword" } }
        nick.handleIntent(SubmitClick)
        // A refusal shows up only as state: the test passes once forbiddenWord reports the matched
        // word "badword".
        withTimeout(30000) { nick.state.first { (it as EditNickState).forbiddenWord == "badword" } }

        val status = EditStatusViewModel(useCase)
        val back = async(start = CoroutineStart.UNDISPATCHED) { status.effects.first() }
        // "hello all" has 9 characters, matching both numbers, and contains no forbidden word.
        status.action(OnStatusChanged("hello all", 9, 9))
        withTimeout(30000) { status.state.first { it.editedStatus == "hello all" } }
        status.action(OnSave)
        // ToBack is compared by equality, so it must carry exactly the saved text.
        assertEquals(ToBack("hello all"), withTimeout(30000) { back.await() })
    }
}
