package com.mimeza.fromm.feature.searcharti.screen

import friends.StarProfile

/**
 * The intent carries the tapped profile, later sent on as ClickArti and ToArtiProfile.
 */
data class OnClickArti(val item: StarProfile): SearchArtiScreenIntent()
