package com.mimeza.fromm.domain.fan.usecases.apptheme;

/**
 * Abstract and empty; subclasses supply all state and behavior.
 */
public abstract class AppThemeBase {
}
