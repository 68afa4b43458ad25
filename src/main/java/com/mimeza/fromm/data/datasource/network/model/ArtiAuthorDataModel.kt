/*
 * Holds an author's id, name and profile URL, all non-null strings.
 */
package com.mimeza.fromm.data.datasource.network.model

data class ArtiAuthorDataModel(
  val id: String,
  val name : String,
  val profileUrl : String
)
