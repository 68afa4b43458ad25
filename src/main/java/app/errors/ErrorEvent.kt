package app.errors

/**
 * An error ErrorLogger.handleError reports.
 */
sealed interface ErrorEvent
