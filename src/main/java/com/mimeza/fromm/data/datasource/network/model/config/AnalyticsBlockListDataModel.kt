package com.mimeza.fromm.data.datasource.network.model.config

/**
 * Analytics event names the app must not send.
 */
data class AnalyticsBlockListDataModel(
  val events: List<String>,
)
