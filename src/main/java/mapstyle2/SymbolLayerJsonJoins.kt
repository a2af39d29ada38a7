package mapstyle2

/** getSymbolLayerJson under the parameter names app.map3's layers call it with (activeLayer: the statuses' layer). */
fun SymbolLayerJsonFactory.getSymbolLayerJson(layerId: String, activeLayer: Boolean): String =
    getSymbolLayerJson(id = layerId, electroMapStatuses = activeLayer)
