/*
 * Event for a tapped arti; handleAction turns it into ToPlanList.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist

import app.model2.MerchArti

data class OnClickArti(val arti: MerchArti) : ArtistEvent()
