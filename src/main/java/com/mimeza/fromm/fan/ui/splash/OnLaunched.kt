/*
 * Data class carrying one className string, built on SplashViewModelBase.
 */
package com.mimeza.fromm.fan.ui.splash

data class OnLaunched(val className: String) : SplashViewModelBase()
