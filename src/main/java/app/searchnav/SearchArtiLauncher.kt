package app.searchnav

/** The artist-search feature's entry, as the graph hands it to the home and friend-detail activities. */
class SearchArtiLauncher
