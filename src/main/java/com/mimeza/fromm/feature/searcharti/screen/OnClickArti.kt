/*
 * Intent for a tap on an Arti; launchAction turns it into a log effect and a navigation effect.
 */
package com.mimeza.fromm.feature.searcharti.screen

import friends.Arti

data class OnClickArti(val item: Arti): SearchArtiScreenIntent()
