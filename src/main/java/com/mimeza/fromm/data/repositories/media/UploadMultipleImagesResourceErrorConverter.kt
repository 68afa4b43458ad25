/*
 * Wraps UploadChannelMediaError.convert as a function object that takes an error code and an
 * optional body map.
 */
package com.mimeza.fromm.data.repositories.media

import com.mimeza.fromm.data.datasource.network.body.UploadChannelMediaError

private class UploadMultipleImagesResourceErrorConverter : Function2<String, Map<String, Any?>?, Any?> {
    override fun invoke(code: String, body: Map<String, Any?>?): Any? = UploadChannelMediaError.convert(code, body)
}
