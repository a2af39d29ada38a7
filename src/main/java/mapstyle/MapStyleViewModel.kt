package mapstyle

/**
 * The settings' map style screen names the map's style picker view model by this name.
 */
typealias MapStyleViewModel = MapStylePickerViewModel
