/*
 * Pairs a theme id with the icon id to switch to.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme

data class AppThemeIconParam(
    val id: String,
    val targetIconId: String,
) {

    override fun toString(): String = "Param(id=$id, targetIconId=$targetIconId)"
}
