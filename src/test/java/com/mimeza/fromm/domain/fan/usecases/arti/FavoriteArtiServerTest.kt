/*
 * Robolectric test over FanServerFixture: three stars are seeded on the stub server, and s3 is
 * made a normal friend of the logged-in fan. The test saves s1 as the only favourite and checks
 * that the server's map holds it. The favourite scene lists Bora, marked, before Ari, and leaves
 * Cho out. Search returns Ari then Bora without Cho.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites and artist search: friends are left out, favourites come first, the server keeps the edit. */
@RunWith(RobolectricTestRunner::class)
class FavoriteArtiServerTest {
    /**
     * apply runs after the fixture's constructor, so the stars and the friend link are added after
     * the login.
     */
    private val fixture = FanServerFixture().apply {
        server.addStar("s1", "Bora"); server.addStar("s2", "Ari"); server.addStar("s3", "Cho")
        server.addNormalFriend(user, "s3")
    }
    private val repository = ArtiRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun favouritesAndSearchLeaveFriendsOut() = runBlocking {
        UpdateFavoriteArtiUseCase(repository)(UpdateFavoriteArtiParam(listOf("s1")))
        // The server keeps favourites per user, keyed by star id.
        assertEquals(listOf("s1"), fixture.server.favorites[fixture.user]!!.keys.toList())

        val scene = LoadFavoriteArtiSceneUseCase(repository)()
        assertEquals(listOf("Bora" to true, "Ari" to false), scene.stars.map { it.arti.name to it.isFavorite })
        assertEquals(listOf("s1"), scene.favoriteIds)
        // Loading the scene is expected to set this session flag.
        assertTrue(fixture.session.getEditedFavoriteStarShown())

        assertEquals(listOf("Ari", "Bora"), LoadSearchArtiSceneUseCase(repository)().artis.map { it.name })
    }
}
