package filteroptions

/** The car's filter options, as the filter menu names them. */
typealias MenuOptionId = app.menu.MenuOptionId
