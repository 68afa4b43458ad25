/*
 * Empty interface with no supertypes and no members, used only as a tag.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public interface BrowserRoute {
}
