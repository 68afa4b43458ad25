/*
 * Holds a decoded image with its sampling flag and data source.
 */
package app.fetch

import coil3.decode.DataSource
import coil3.k

data class ImageFetchResult(
    val image: k,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : AppOutput
