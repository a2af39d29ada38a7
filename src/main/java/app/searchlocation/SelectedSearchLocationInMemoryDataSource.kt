package app.searchlocation

/** The place the car's charger lists search around. */
typealias SelectedSearchLocationInMemoryDataSource = app.search.SelectedSearchLocationInMemoryDataSource
