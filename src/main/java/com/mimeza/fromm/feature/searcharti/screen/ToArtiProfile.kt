/*
 * Navigation effect holding the id of the Arti whose profile should open.
 */
package com.mimeza.fromm.feature.searcharti.screen

data class ToArtiProfile(val id: String) : SearchArtiNavEffect()
