/*
 * Intent built by the lifecycle block from a picked ImageItem, passing on the picker's from value.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import android.net.Uri

internal data class OnPickedImage(val uri: Uri, val filePath: String, val width: Int, val height: Int, val from: String) :
    ProfileLaunchIntent
