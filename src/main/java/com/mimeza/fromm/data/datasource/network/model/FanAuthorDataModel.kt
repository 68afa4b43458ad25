/*
 * Holds the id, name and membership flag of a fan author.
 */
package com.mimeza.fromm.data.datasource.network.model

data class FanAuthorDataModel(
        val id: String,
        val name: String,
        val hasMembership: Boolean
)
