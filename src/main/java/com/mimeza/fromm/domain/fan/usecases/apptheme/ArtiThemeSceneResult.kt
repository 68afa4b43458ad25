/*
 * Bundles the visible theme items with the currently applied theme ID for one scene load.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme

data class ArtiThemeSceneResult(
    val themes: List<ArtiThemeSceneItem>,
    val appliedThemeId: String,
) {
    /**
     * Labels the output "Result" instead of the class name; both fields are still printed.
     */
    override fun toString(): String = "Result(themes=$themes, appliedThemeId=$appliedThemeId)"
}
