package app.charger.location

/** A charger row of the car's charger lists and its pin on the car map. */
typealias ChargerLocationViewState = CarChargerLocationViewState
