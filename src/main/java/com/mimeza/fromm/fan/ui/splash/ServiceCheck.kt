/*
 * SplashAction data class holding a title and content string, compared by value.
 */
package com.mimeza.fromm.fan.ui.splash

data class ServiceCheck(val title: String, val content: String) : SplashAction
