package units

/** The theme's dimensions under the package the map buttons import them from. */
typealias Dimens = theme.Dimens
