/*
 * Loads the search screen's artists from the stub server through LoadSearchArtiSceneUseCase and
 * ArtiRepositoryImpl, waits for loading to end, then clicks one artist. The stars are added in the
 * opposite order to the one expected, so the check proves the list is reordered rather than kept
 * in insertion order. A click must emit exactly two effects, the logging one and then the profile
 * navigation, in that order.
 */
package com.mimeza.fromm.feature.searcharti.screen

import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.arti.LoadSearchArtiSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen lists the server's artists by name; a click logs it and opens its profile. */
@RunWith(RobolectricTestRunner::class)
class SearchArtiViewModelTest {
    /**
     * Added as s2 (Nana) and then s1 (Aria), so an Aria-first result is not the insertion order.
     */
    private val fx = FanServerFixture().apply { server.addStar("s2", "Nana"); server.addStar("s1", "Aria") }

    @After
    fun stop() = fx.server.stop()

    @Test
    fun artistsAreListedByNameAndAClickOpensTheProfile() = runBlocking {
        val viewModel = SearchArtiViewModel(LoadSearchArtiSceneUseCase(ArtiRepositoryImpl(fx.session, fx.cache, fx.appApi)))
        viewModel.action(SearchArtiScreenIntent.OnLaunch)
        val artis = withTimeout(30000) { viewModel.state.first { !it.showLoading } }.artis
        assertEquals(listOf("Aria", "Nana"), artis.map { it.name })

        // take(2) ends collection after the two effects of one click. The collector starts
        // undispatched so neither effect is missed.
        val effects = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.take(2).toList() }
        viewModel.action(OnClickArti(artis[1]))
        // artis[1] is Nana, so the profile must open with id s2.
        assertEquals(listOf(ClickArti(artis[1]), ToArtiProfile("s2")), withTimeout(30000) { effects.await() })
    }
}
