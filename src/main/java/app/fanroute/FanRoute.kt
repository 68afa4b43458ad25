package app.fanroute

/** The friend-detail feature's entry, as the graph hands it to the home and profile activities. */
class FanRoute
