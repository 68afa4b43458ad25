package com.mimeza.fromm.feature.inappweb.web

/** The web view began loading a page. */
object PageStartedEvent : InAppWebEvent

/** The web view finished loading a page. */
object PageFinishedEvent : InAppWebEvent

/** The web view failed to load a page. */
object PageErrorEvent : InAppWebEvent

/** The screen asks for the state's url to be loaded with its cookies. */
object LoadUrlEvent : InAppWebEvent
