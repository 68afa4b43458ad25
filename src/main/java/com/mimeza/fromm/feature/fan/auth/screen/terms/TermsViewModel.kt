/*
 * Holds the terms screen state and turns each TermsAction into a state change, an analytics log or
 * an emitted effect. Checkbox actions build a new list from the current one. OnNext reports only
 * the marketing choice. OnClickTerms builds a page address from the base URL.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms

import app.analytics.EventLogger
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import url.UrlManager

/**
 * Starts with three items: terms of service, privacy policy and marketing. Only the marketing item
 * differs in its second argument, and it is the item OnNext reads.
 */
@HiltViewModel
class TermsViewModel @Inject constructor(
    private val analyticsLogger: EventLogger,
    private val urlManager: UrlManager
) : BaseViewModel<TermsState, TermsAction, TermsEvent>(
    initialState = TermsState(
        termsList = listOf(
            TermsItem(TermsType.TERMS_OF_SERVICE, true, false),
            TermsItem(TermsType.PRIVACY_POLICY, true, false),
            TermsItem(TermsType.MARKETING, false, false)
        )
    ),
) {

    /**
     * A thrown exception is only reported through checkMessage with its text, and state and
     * effects stay as they were.
     */
    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
    }

    override fun action(action: TermsAction) {
        // Each call launches its own coroutine and returns at once, so the caller never waits for
        // the log, update or effect.
        viewModelScope.launch(dispatcher) {
            when (action) {
                OnViewed -> {
                    // This is logged every time OnViewed arrives, and the screen sends it from
                    // onStart.
                    analyticsLogger.logEvent(TermsScreenViewed)
                }

                OnBack -> {
                    emitEffect(NavigateBack)
                }

                OnNext -> {
                    // If there is no MARKETING item the value falls back to false, so
                    // ToEmail(false) is sent unless that item is present and checked.
                    val isAgree = state.value.termsList.firstOrNull {
                        it.termsType == TermsType.MARKETING
                    }?.isChecked ?: false
                    emitEffect(ToEmail(isAgree))
                }

                is OnClickTermsCheckbox -> {
                    val currentTermsType = action.termsType
                    // the new list is built from the state as read before the update
                    val currentState = state.value

                    // Only the item whose type matches flips its flag. Clicking MARKETING twice
                    // restores its first value, and a type missing from the list leaves every item
                    // unchanged.
                    state.update {
                        TermsState(
                            termsList = currentState.termsList.map {
                                if (it.termsType == currentTermsType) {
                                    it.withChecked(!it.isChecked)
                                } else {
                                    it
                                }
                            }
                        )
                    }
                }

                is OnClickTermsCheckAll -> {
                    val isAllChecked = action.isAllChecked
                    // the new list is built from the state as read before the update
                    val currentState = state.value

                    state.update {
                        TermsState(
                            termsList = currentState.termsList.map {
                                // Every item gets the flag carried by the action rather than a
                                // toggle of its own flag, so sending true twice keeps all items
                                // checked.
                                it.withChecked(isAllChecked)
                            }
                        )
                    }
                }

                is OnClickTerms -> {
                    val type = action.termsType
                    // The when is exhaustive over TermsType, so a new type needs its own path
                    // here. Each address is getBaseUrl() followed by a fixed path for that type.
                    val url = when (type) {
                        TermsType.TERMS_OF_SERVICE -> {
                            "${urlManager.getBaseUrl()}/terms/service"
                        }

                        TermsType.PRIVACY_POLICY -> {
                            "${urlManager.getBaseUrl()}/terms/privacy"
                        }

                        TermsType.MARKETING -> {
                            "${urlManager.getBaseUrl()}/terms/marketing"
                        }
                    }

                    // OpenTermsUrl is a TermsEvent, so TermsEffectFilter lets it through to the
                    // screen's effect handler.
                    emitEffect(OpenTermsUrl(url))
                }
            }
        }
    }
}
