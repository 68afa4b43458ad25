package update

/** The app-update service the splash is handed; the force update itself goes through the store link. */
class AppUpdateManager
