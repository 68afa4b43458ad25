/*
 * Declares an abstract class with no members, so it carries no state or behavior.
 */
package com.mimeza.fromm.feature.inappweb.util;

public abstract class InAppWebUtils {
}
