/*
 * Holds undecoded image data with an optional MIME type and data source.
 */
package app.fetch

import coil3.decode.DataSource
import coil3.decode.o_2

data class SourceFetchResult(
    val source: o_2,
    val mimeType: String?,
    val dataSource: DataSource,
) : AppOutput
