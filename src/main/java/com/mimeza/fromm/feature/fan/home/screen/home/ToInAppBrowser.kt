/*
 * Navigation action asking to open url in the in-app browser.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

data class ToInAppBrowser(val url: String) : HomeScreenAction()
