/*
 * Navigation action asking to open url outside the app.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

data class ToOutLink(val url: String) : HomeScreenAction()
