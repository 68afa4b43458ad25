/*
 * Action that carries the report text a user typed before confirming the report.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

data class OnClickReportConfirm(val content: String) : MainSettingAction
