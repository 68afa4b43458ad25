/*
 * Groups the failures that a media pick can report to its caller.
 */
package com.mimeza.fromm.feature.inappweb.util

sealed class ChannelMediaPicker {


    abstract class Fail(msg: String) : Exception(msg) {

        /**
         * Passed to onCancel when a picked video runs over the length limit.
         */
        data object ExceedVideoRunningTime : Fail("ExceedVideoRunningTime")


    }


}
