/*
 * Captures a title, value, icon, colors, two text styles and layout limits. It passes them to
 * iconWithValueInvoke each time it is invoked with a Composer and an Integer. The fields are final
 * and assigned only in the constructor, so every invocation forwards the same captured values.
 */
package app.torsavik;

import androidx.compose.ui.Modifier;

import functions.Function2;

import graphics.Painter;

import runtime.Composer;

import typography.TextStyle;

public final class SheetContentWithActionsInvoker implements Function2 {
    public final Painter icon;
    public final String value;
    public final long textColor;
    public final long iconColor;
    public final TextStyle textStyle;
    public final TextStyle valueStyle;
    public final float iconSize;
    public final String title;
    public final Modifier modifier;
    public final int overflow;
    public final int maxLines;
    public final boolean enabled;

    /**
     * Mapping from parameters to fields: str is title, str2 is value, z is enabled, j is
     * textColor, j2 is iconColor, f is iconSize, i is overflow and i2 is maxLines. The forwarding
     * call keeps this same order.
     */
    public SheetContentWithActionsInvoker(String str, String str2, Painter icon, Modifier modifier, boolean z, long j, long j2, TextStyle textStyle, TextStyle valueStyle, float f, int i, int i2) {
        this.title = str;
        this.value = str2;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = z;
        this.textColor = j;
        this.iconColor = j2;
        this.textStyle = textStyle;
        this.valueStyle = valueStyle;
        this.iconSize = f;
        this.overflow = i;
        this.maxLines = i2;
    }

    /**
     * obj must be a Composer and p1 an Integer, or the casts throw ClassCastException. The result
     * of iconWithValueInvoke is returned as is.
     */
    @Override
    public final Object invoke(Object obj, Object p1) {
        return IconWithTextKt.iconWithValueInvoke(this.title, this.value, this.icon, this.modifier, this.enabled, this.textColor, this.iconColor, this.textStyle, this.valueStyle, this.iconSize, this.overflow, this.maxLines, (Composer) obj, (Integer) p1);
    }
}
