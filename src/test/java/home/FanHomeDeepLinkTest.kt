package home

import android.app.Activity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import navigation.ProfileLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A profile deep link handed to home opens that artist's profile as soon as home starts. */
@RunWith(RobolectricTestRunner::class)
class FanHomeDeepLinkTest {
    @Test
    fun profileDeepLinkOpensTheArtistProfile() {
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        HomeFeatureImpl().navigateFromIntent(splash, "app://profile?starId=s1", null)
        val home = Robolectric.buildActivity(FanHomeActivity::class.java, shadowOf(splash).nextStartedActivity)
        home.get().fanProfileFeature = ProfileLauncher()
        home.create()
        // Home also asks for the notification permission; the profile is among what it started.
        val started = generateSequence { shadowOf(home.get()).nextStartedActivity }.toList()
        val opened = started.single { it.component?.className == ArtiProfileActivity::class.java.name }
        assertEquals("s1", opened.getStringExtra("artiId"))
    }

    /** Home recreated (a rotation) keeps its intent, but the link was handled already: no profile opens again. */
    @Test
    fun recreatedHomeDoesNotOpenTheLinkAgain() {
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        HomeFeatureImpl().navigateFromIntent(splash, "app://profile?starId=s1", null)
        val home = Robolectric.buildActivity(FanHomeActivity::class.java, shadowOf(splash).nextStartedActivity)
        home.get().fanProfileFeature = ProfileLauncher()
        home.create()
        generateSequence { shadowOf(home.get()).nextStartedActivity }.count()
        home.recreate()
        val started = generateSequence { shadowOf(home.get()).nextStartedActivity }.toList()
        assertEquals(emptyList<String>(), started.mapNotNull { it.component?.className }.filter { it == ArtiProfileActivity::class.java.name })
    }
}
