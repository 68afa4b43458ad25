/*
 * Exposes one eagerly created shared instance and holds no state of its own.
 */
package com.mimeza.fromm.core.platform.web;

public final class WebHolder {

    public static final WebHolder INSTANCE = new WebHolder();
}
