/*
 * Base for map style layers kept in a style node tree. Attaching the layer to a parent, or a child
 * being added, positions it through the style manager. Detaching it or removing its parent calls
 * the subclass's onRemove.
 */
package app.mapstyle

import app.stylegraph.LayerPositioner
import app.stylegraph.StyleNode
import com.mapbox.maps.MapboxStyleManager

internal abstract class StyleLayer(private val mapboxStyleManager: MapboxStyleManager) :
        StyleNode(),
        LayerPositioner {

    override fun onAttachedTo(parent: StyleNode) {
        attachToParent(mapboxStyleManager, parent)
    }

    override fun onDetached() {
        onRemove()
    }

    override fun onChildAdded(parent: StyleNode, index: Int, count: Int) {
        attachToParent(mapboxStyleManager, parent)
    }

    override fun onParentRemoved(parent: StyleNode) {
        onRemove()
    }

    protected abstract fun onRemove()
}
