/*
 * Intent sent when a tab is chosen, which the action launcher copies into state's selectedTab.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

data class OnClickTab(
    val selectedTab: MediaBoxTab
) : BoxAction
