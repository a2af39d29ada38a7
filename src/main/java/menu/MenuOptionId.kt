package menu

/** The car's filter options, as the filter option screen names them. */
typealias MenuOptionId = app.menu.MenuOptionId
