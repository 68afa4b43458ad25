package system

/** The device facts the splash is handed; the splash reads none of them yet. */
class DeviceInfoProvider
