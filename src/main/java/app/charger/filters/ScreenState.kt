/*
 * Fixed set of singleton screen states; a when over ScreenState can match every case.
 */
package app.charger.filters

sealed class ScreenState {
    data object Filters : ScreenState()
    data object AlmeTia : ScreenState()
    data object RenneLio : ScreenState()
    data object MapInfo : ScreenState()
    data object MapStyle : ScreenState()
}
