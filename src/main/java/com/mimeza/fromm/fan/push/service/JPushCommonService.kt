/*
 * Subclasses JPush's JCommonService without overriding anything, so it behaves exactly like the
 * library base.
 */
package com.mimeza.fromm.fan.push.service

import cn.jpush.android.service.JCommonService

class JPushCommonService : JCommonService()
