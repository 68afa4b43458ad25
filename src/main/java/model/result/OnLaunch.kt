package model.result

/**
 * The outcome of a WeChat Pay request.
 */
sealed interface OnLaunch
