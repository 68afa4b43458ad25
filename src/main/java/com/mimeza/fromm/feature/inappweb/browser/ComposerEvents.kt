package com.mimeza.fromm.feature.inappweb.browser

/** The picked video runs longer than a post allows; also sent on as the effect that tells the user. */
data object VideoRunningTimeExceeded : BrowserEvent(), BrowserSideEffect

/** The composer was dismissed without posting. */
data object Dismiss : BrowserEvent()

/** The composer's submit: the post is created or, when editing, updated. */
data object SubmitPost : BrowserEvent()

/** The typed hashtag was left or completed; its search results go. */
data object ClearHashtagSearch : BrowserEvent()

/** The board row was tapped: the board sheet opens. */
data object ClickBoard : BrowserEvent()

/** Attach was tapped: more images are picked, or the sheet offers images or a video. */
data object ClickAttach : BrowserEvent()

/** The media sheet's choices: images (up to the ten a post holds) or one video. */
data object ChooseImages : BrowserEvent()
data object ChooseVideo : BrowserEvent()

/** An attached image was dragged from one place to another. */
data class MoveImage(val from: Int, val to: Int) : BrowserEvent()

/** The attached video is taken off the post. */
data object RemoveVideo : BrowserEvent()

/** The members-only switch of a new post. */
data object ToggleAccessLevel : BrowserEvent()

/** The full-size image viewer closes. */
data object ClosePreview : BrowserEvent()

/** Picks a video for the post (an image pick is OpenMultiImagePicker). */
data object OpenVideoPicker : PickerEffect

/** The page reloads, so a post just made or edited shows on it. */
data object WebEffect : BrowserEffect

/** A sheet was dismissed, an image drag began or the page went full screen: the keyboard and both sheets go. */
data object CloseSheets : BrowserEvent()

/** Hides the keyboard, then both bottom sheets (the board sheet and the media sheet). */
data object SheetEffect : com.mimeza.fromm.core.architecture.mvi.MviMarker
