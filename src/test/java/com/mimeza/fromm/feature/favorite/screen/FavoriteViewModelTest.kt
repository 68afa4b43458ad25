/*
 * Seeds the server with two stars and a saved favourite, s1, then has FavoriteViewModel load that
 * selection, add s2 with a click and save. The save must end with FavoriteNavigationFinish. The
 * server must then hold s1 then s2 as the fixture user's favourites, and the FavoriteStateHolder
 * must get the matching names in the same order under favorite_artist_list.
 */
package com.mimeza.fromm.feature.favorite.screen

import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.arti.LoadFavoriteArtiSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateFavoriteArtiParam
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateFavoriteArtiUseCase
import favorite.FavoriteStateHolder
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

/** The favourite screen loads the server's favourites; saving a new selection stores it there. */
@RunWith(RobolectricTestRunner::class)
class FavoriteViewModelTest {
    private val fixture = FanServerFixture().apply { server.addStar("s1", "Bora"); server.addStar("s2", "Ari") }
    private val repository = ArtiRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun favouritesLoadAndASavedSelectionIsStored() = runBlocking {
        // Saves s1 through the use case before the view model exists, so loading starts from a
        // non-empty selection.
        UpdateFavoriteArtiUseCase(repository)(UpdateFavoriteArtiParam(listOf("s1")))
        // The holder is created here and passed in, so the test can read what the save writes into
        // it.
        val holder = FavoriteStateHolder()
        val viewModel = FavoriteViewModel(LoadFavoriteArtiSceneUseCase(repository), UpdateFavoriteArtiUseCase(repository), holder)
        viewModel.action(OnInit)
        // Waits until loading has ended, then expects exactly the selection saved before.
        assertEquals(listOf("s1"), withTimeout(10000) { viewModel.state.first { !it.showLoading } }.selectedIds)

        viewModel.action(OnClickArtiItem("s2"))
        // Waits until the click has added s2 to the selection before saving.
        withTimeout(5000) { viewModel.state.first { it.selectedIds.size == 2 } }
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.action(OnSave)
        assertEquals(FavoriteNavigationFinish, withTimeout(10000) { effect.await() })
        // Compares the key order of the server's map for this user, so the server must keep s1
        // before s2.
        assertEquals(listOf("s1", "s2"), fixture.server.favorites[fixture.user]!!.keys.toList())
        // The names follow the selection order, s1 "Bora" then s2 "Ari", not alphabetical order.
        assertEquals(listOf("Bora", "Ari"), holder.properties.value["favorite_artist_list"])
    }
}
