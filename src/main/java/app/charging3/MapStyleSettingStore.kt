package app.charging3

import app.model.MapLayer
import app.settings2.SettingFactory2
import app.settings2.SettingKeys

class MapStyleSettingStore(
    settingFactory: SettingFactory2,
) {

    private val mapStyleSetting = settingFactory.create(SettingKeys.MAP_STYLE, String::class)

    // Falls back to the default layer when nothing is stored or the stored name is unknown
    fun getMapStyle(): MapLayer = mapStyleSetting.read()
        ?.let { MapLayer.entries.find { layer -> layer.name == mapStyleSetting.read() } }
        ?: MapLayer.DEFAULT

    /**
     * Stores the enum name, which getMapStyle matches exactly, so renaming a MapLayer entry sends
     * stored users back to DEFAULT.
     */
    fun setMapStyle(value: MapLayer) = mapStyleSetting.setValue(value.name)

}
