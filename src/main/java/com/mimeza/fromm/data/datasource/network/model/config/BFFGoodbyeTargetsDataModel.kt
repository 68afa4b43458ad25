package com.mimeza.fromm.data.datasource.network.model.config

/**
 * Ids of the artists whose best-friend service is saying goodbye.
 */
data class BFFGoodbyeTargetsDataModel(
  val ids: List<String>,
)
