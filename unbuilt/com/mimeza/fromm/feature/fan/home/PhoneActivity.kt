package com.mimeza.fromm.feature.fan.home

import app.ui.dispatch.ActionDispatcher
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import callbacks.ContextAvailableCallback
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import component.ComponentProvider
import componentmanager.ActivityComponentHolder
import componentmanager.ComponentManager
import com.mimeza.fromm.feature.fan.home.screen.phone.FanHomeScreen
import viewmodelfactory.ViewModelFactories

class PhoneActivity : BaseActivity(), ComponentProvider {
    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        FanHomeScreen(
            null,
            remember(this@PhoneActivity) { ActionDispatcher(23, this@PhoneActivity) },
        )
    }

    private fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is ComponentProvider) {
            val holder = componentManager().componentHolder()
            activityComponent = holder
            if (holder.needsExtras()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    var activityComponent: ActivityComponentHolder? = null

    @Volatile
    private var componentManager: ComponentManager? = null

    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private val lock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(ContextAvailableCallback(this, 16))
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            return ViewModelFactories.createPresenter(this, super.defaultViewModelProviderFactory)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityComponent?.extras = null
    }
}
