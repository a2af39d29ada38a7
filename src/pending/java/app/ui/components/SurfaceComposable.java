/*
 * Stores ten arguments. On invoke it passes them in constructor order to
 * ButtonsKt.stackedButtonsOverload, with p1 cast to m_2 and p2 cast to Integer, and returns that
 * call's result.
 */
package app.ui.components;

import Fo.a_2;
import Fo.o_2;

import w0.m_2;

public final class SurfaceComposable implements o_2 {
    public final boolean elevated;
    public final boolean enabled;
    public final int height;
    public final String label;
    public final androidx.compose.ui.e_2 modifier;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final boolean selected;
    public final String value;
    public final int width;

    /**
     * The fields are final and set only here, so changing any value needs a new instance.
     */
    public SurfaceComposable(String value, String label, a_2 onClick, a_2 onLongClick, androidx.compose.ui.e_2 modifier, boolean enabled, boolean selected, boolean elevated, int width, int height) {
        this.value = value;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.elevated = elevated;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ButtonsKt.stackedButtonsOverload(this.value, this.label, this.onClick, this.onLongClick, this.modifier, this.enabled, this.selected, this.elevated, this.width, this.height, (m_2) p1, (Integer) p2);
    }
}
