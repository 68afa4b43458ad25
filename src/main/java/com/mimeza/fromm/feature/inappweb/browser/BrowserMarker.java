/*
 * Empty marker interface, extending nothing and declaring no members.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public interface BrowserMarker {
}
