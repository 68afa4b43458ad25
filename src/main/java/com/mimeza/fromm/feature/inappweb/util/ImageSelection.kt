/*
 * Carries a list of image file paths as an InAppWebUtils value, printed as Image(filePaths=...).
 */
package com.mimeza.fromm.feature.inappweb.util

data class ImageSelection(val filePaths: List<String>) : InAppWebUtils() {
    override fun toString(): String = "Image(filePaths=$filePaths)"
}
