/*
 * Shows FanHomeScreen and, when the screen reports a ToHome event, returns the user's marketing
 * consent to the caller and finishes. The rest repeats FanHomeActivity's Hilt wiring. Injection
 * runs through an ActivityInjector listener, the saved-state holder is set up in inject and
 * cleared in onDestroy, and the component manager is built lazily.
 */
package com.mimeza.fromm.feature.fan.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import app.activity.inject.ActivityInjector
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.feature.fan.home.screen.phone.FanHomeScreen
import com.mimeza.fromm.feature.fan.home.screen.phone.ToHome
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class PhoneActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // remember, keyed on the activity, keeps one ToHome callback across recompositions.
        FanHomeScreen(
            null,
            remember(this@PhoneActivity) { { it: ToHome -> goHome(it) } },
        )
    }

    /** The marketing consent goes back to home under "marketing_agree" together with RESULT_OK. */
    private fun goHome(it: ToHome) {
        val intent = Intent()
        intent.putExtra("marketing_agree", it.isMarketingAgree)
        setResult(Activity.RESULT_OK, intent)
        // finish must follow setResult, because the caller receives the result only when this
        // activity finishes.
        finish()
    }

    /**
     * Runs BaseActivity.onCreate through super. onCreate calls only this, so creation does nothing
     * beyond the base and Hilt setup.
     */
    private fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            activityComponent = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    @JvmField
    var activityComponent: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private val lock = Any()
    @JvmField
    var injected = false

    init {
        // Registered in the constructor so injection is ready before onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 16))
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
    }

    /**
     * Only the saved-state holder is cleared after the base teardown; unlike FanHomeActivity, no
     * chat connection is dropped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityComponent?.clear()
    }
}
