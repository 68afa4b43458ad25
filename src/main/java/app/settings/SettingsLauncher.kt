package app.settings

/** The settings feature's entry, as the graph hands it to the splash screen. */
class SettingsLauncher
