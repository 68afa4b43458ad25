package extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** How wide the device's window is: a phone's (below 600dp) or a wider one. */
enum class DeviceWindowSize { COMPACT, EXPANDED }

@Composable
fun rememberDeviceWindowSize(): DeviceWindowSize =
    if (LocalConfiguration.current.screenWidthDp < 600) DeviceWindowSize.COMPACT else DeviceWindowSize.EXPANDED
