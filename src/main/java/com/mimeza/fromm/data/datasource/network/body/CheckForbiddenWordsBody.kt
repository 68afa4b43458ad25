package com.mimeza.fromm.data.datasource.network.body

/**
 * Success answer of the forbidden-words check; a failure carries the words in its error data.
 */
class CheckForbiddenWordsBody
