package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model.misc.Country

data class EditCountryState(
    val originCountry: Country,
    val selected: Country,
    val countries: List<Country>,
    val firstIndex: Int,
) : MviIntent {
    companion object {
        /**
         * Starting state with blank countries and an empty list; firstIndex 0 is out of range for
         * countries here.
         */
        val INITIAL = EditCountryState(
            originCountry = Country("", ""),
            selected = Country("", ""),
            countries = emptyList(),
            firstIndex = 0,
        )

        /**
         * Same positional order as the constructor.
         */
        /**
         * State for the screen opened with country code [current]: origin and selection are the
         * listed country with that code (a nameless one when it is not listed), firstIndex its
         * place in [countries], 0 when absent.
         */
        fun create(
            current: String,
            countries: List<Country>,
        ): EditCountryState {
            val index = countries.indexOfFirst { it.code == current }
            val country = countries.getOrNull(index) ?: Country("", current)
            return EditCountryState(country, country, countries, index.coerceAtLeast(0))
        }

        fun create(
            originCountry: Country,
            selected: Country,
            countries: List<Country>,
            firstIndex: Int,
        ): EditCountryState = EditCountryState(originCountry, selected, countries, firstIndex)
    }

}
