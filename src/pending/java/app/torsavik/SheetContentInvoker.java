/*
 * Captures every argument of a redactable icon-with-text composable and replays them to
 * redactableIconWithTextInvoke. On each invocation it adds the Composer and the Integer passed in.
 * The fields are final and set only in the constructor, so repeated invocations reuse the same
 * captured values.
 */
package app.torsavik;

import androidx.compose.ui.Modifier;

import functions.Function2;

import graphics.Painter;

import runtime.Composer;

import typography.TextStyle;

public final class SheetContentInvoker implements Function2 {
    public final long iconColor;
    public final float iconSize;
    public final Modifier modifier;
    public final int overflow;
    public final int maxLines;
    public final Painter painter;
    public final boolean redacted;
    public final String text;
    public final long textColor;
    public final TextStyle textStyle;

    /**
     * Parameter order differs from field order: str is text, z is redacted, j is textColor, j2 is
     * iconColor, f is iconSize, i is overflow and i2 is maxLines.
     */
    public SheetContentInvoker(String str, Painter painter, boolean z, Modifier modifier, long j, long j2, TextStyle textStyle, float f, int i, int i2) {
        this.text = str;
        this.painter = painter;
        this.redacted = z;
        this.modifier = modifier;
        this.textColor = j;
        this.iconColor = j2;
        this.textStyle = textStyle;
        this.iconSize = f;
        this.overflow = i;
        this.maxLines = i2;
    }

    /**
     * Casts obj to Composer and p1 to Integer, so other types throw ClassCastException. The
     * callee's result is returned unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object p1) {
        return IconWithTextKt.redactableIconWithTextInvoke(this.text, this.painter, this.redacted, this.modifier, this.textColor, this.iconColor, this.textStyle, this.iconSize, this.overflow, this.maxLines, (Composer) obj, (Integer) p1);
    }
}
