/*
 * Empty MviAction subtype shared by BackAction, OnAlarmChecked and OnLaunch in this package.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface AlarmAction extends MviAction {

}
