package com.mimeza.fromm.feature.inappweb.browser;

/**
 * Empty marker interface; getPageState returns this type.
 */
public interface BrowserPage {
}
