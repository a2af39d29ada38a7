package app.menu

/** The car's filter options, one grid item each in the filter menu (app.car.filter.SoldabexFilterScreen). */
enum class MenuOptionId {
    SOLDABEX_ONLY,
    SOCKETS,
    SPEEDS,
    MINIMUM_CHARGE_POINT_COUNT,
}
