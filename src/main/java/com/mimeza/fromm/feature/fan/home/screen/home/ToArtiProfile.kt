/*
 * Navigation action that opens the arti profile for the given id.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

data class ToArtiProfile(val id: String) : HomeScreenAction()
