/*
 * Runs one country edit event against EditCountryViewModel's state. The two click actions emit a
 * ToBack effect carrying a country code. Selecting a country replaces the selected field. OnLaunch
 * fills the state only while it is still INITIAL.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import app.model.misc.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class EditCountryActionBlock(
    private val action: CountryEditEvent,
    private val viewModel: EditCountryViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only CountryEditAction events are handled. Any other CountryEditEvent does nothing.
        when (action) {
            is CountryEditAction -> {
                val state = viewModel.state
                when (action) {
                    OnClickOrigin -> {
                        // Returns the country the screen opened with, ignoring any selection made
                        // since.
                        val props = ToBack(
                            selectedCountryCode = state.value.originCountry.code
                        )
                        viewModel.emitEffect(
                            effect = props,
                        )
                    }

                    OnClickSelected -> {
                        // Returns the code of the country currently chosen in the list.
                        val props = ToBack(
                            selectedCountryCode = state.value.selected.code
                        )
                        viewModel.emitEffect(
                            effect = props,
                        )
                    }

                    is OnClickCountrySelect -> {
                        // The new state is built from the state read before the update.
                        val currentState = state.value
                        state.update {
                            // Only selected changes. The origin country and the list are kept from
                            // currentState.
                            currentState.copy(
                                selected = action.country
                            )
                        }
                    }

                    is OnLaunch -> {
                        // Later OnLaunch events leave a state that has already been changed
                        // untouched, so a selection is not reset.
                        if (state.value == EditCountryState.INITIAL) {
                            val currentState = state.value
                            state.update {
                                // INITIAL's list is empty: the rows are the device's ISO countries,
                                // named in its language.
                                EditCountryState.create(
                                    current = action.countryCode,
                                    countries = currentState.countries.ifEmpty {
                                        // Each two-letter code becomes one row. For example, "DE"
                                        // becomes Country("Germany", "DE") under an English
                                        // default locale.
                                        java.util.Locale.getISOCountries().map { Country(java.util.Locale("", it).displayCountry, it) }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
