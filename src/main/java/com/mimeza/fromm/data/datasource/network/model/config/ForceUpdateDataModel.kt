package com.mimeza.fromm.data.datasource.network.model.config

/**
 * The lowest app version the server still accepts.
 */
data class ForceUpdateDataModel(
  val version: String,
)
