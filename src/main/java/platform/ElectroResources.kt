package platform

/** The app's translated strings, as the car's search list names them. */
typealias ElectroResources = app.analytics2.ElectroResources
