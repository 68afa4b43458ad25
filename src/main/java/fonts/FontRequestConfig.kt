package fonts

/** A font request setting registered with [screen.ScreenManager]; [kind] selects it. */
class FontRequestConfig(val kind: Int)
