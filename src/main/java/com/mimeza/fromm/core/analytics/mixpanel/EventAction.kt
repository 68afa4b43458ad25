package com.mimeza.fromm.core.analytics.mixpanel

/**
 * What the user did; an event is named by the action and its target, e.g. "view_page_setting_theme".
 */
enum class EventAction {
    VIEW_PAGE, CLICK_BUTTON, CLICK_SECTION, COMPLETE;

    fun eventName(target: String): String = "${name.lowercase()}_$target"
}
