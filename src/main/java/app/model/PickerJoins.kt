package app.model

/**
 * The country picker's state, under the name the order flow's files import it by (they name the
 * picker without its type argument).
 */
typealias CountryPickerViewState = PickerViewState<Country>
