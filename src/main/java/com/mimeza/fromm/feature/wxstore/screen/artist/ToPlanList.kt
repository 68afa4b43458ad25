/*
 * Navigation effect built from a tapped arti's id and name.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist

data class ToPlanList(val spaceId: String, val artiName: String) : ArtistState()
