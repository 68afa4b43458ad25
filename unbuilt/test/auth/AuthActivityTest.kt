package auth

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.firebase.FirebaseModule
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's graph, as the application hands it to activities and their view models. */
class GraphApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(ApplicationContextModule(this), FirebaseModule()) }
    override fun generatedComponent(): Any = component
}

// Waits with AuthActivity (for fan/ExternalLinkLauncher.kt); goes to src/test/java/auth/ when it comes in.
/** Not logged in: AuthActivity starts on the intro screen (sign up / sign in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AuthActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnTheIntroScreen() {
        // The manifest gives the app no theme yet; AppCompat needs one.
        Robolectric.buildActivity(AuthActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup()
        compose.onNodeWithText("Sign up").assertExists()
        compose.onNodeWithText("Sign in").assertExists()
    }
}
