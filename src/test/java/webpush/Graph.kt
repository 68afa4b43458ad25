package webpush

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.auth.PerformLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.UsernameLoginParam
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The app's own graph, and a fan of [server] signed in to it, as the start tests do. */
internal fun graph() = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

internal fun signIn(server: ApiServer, user: String = "fan@example.com"): String {
    server.addUser(user, "secret1")
    // As the sign-in screen does it: the session keeps the fan's email.
    runBlocking { PerformLoginUseCase(graph().authRepositoryProvider.get() as AuthRepository)(UsernameLoginParam(user, "secret1", null)) }
    return user
}

/** Runs the main looper until [done] holds, for work that answers on other threads. */
internal fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Follows a link or a notification as the app does: SchemeProcessActivity hands it to the splash,
 * the splash (consent given, fan signed in) to home; returns what home opened.
 */
internal fun throughTrampoline(intent: Intent): List<Intent> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    app.getSharedPreferences("fromm_privacy_prefs", 0).edit().putBoolean("privacy_policy_agreed", true).commit()
    // Screens that earlier calls started, late or not, are not this call's: the splash and home it
    // follows carry its own link or notification.
    val action = intent.getBundleExtra("notification")?.getString("action")
    fun Intent.carriesIt() = getStringExtra("deeplink") == intent.dataString && getBundleExtra("notification")?.getString("action") == action
    fun next(home: Boolean) = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.carriesIt() && (it.component?.className == FanHomeActivity::class.java.name) == home }
    val trampoline = Robolectric.buildActivity(SchemeProcessActivity::class.java, intent).setup().get()
    var splash: Intent? = null
    idleUntil { splash = splash ?: next(false); splash != null }
    var home: Intent? = null
    ActivityScenario.launch<SplashActivity>(splash!!).use {
        idleUntil { home = next(true); home != null }
    }
    generateSequence { shadowOf(trampoline).nextStartedActivity }.count()
    val started = Robolectric.buildActivity(FanHomeActivity::class.java, home).setup().get()
    return generateSequence { shadowOf(started).nextStartedActivity }.toList()
}
