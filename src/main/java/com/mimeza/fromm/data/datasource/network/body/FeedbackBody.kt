/*
 * Declares an empty class with no properties or behavior.
 */
package com.mimeza.fromm.data.datasource.network.body

class FeedbackBody
