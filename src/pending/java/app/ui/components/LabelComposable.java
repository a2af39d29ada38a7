/*
 * Captures fourteen display arguments for later use. A later invoke(p1, p2) passes them, in
 * constructor order, to CommonHeader.commonHeader together with p1 cast to m_2 and p2 cast to
 * Integer. It returns that call's result. The fields are final, so every invoke repeats the same
 * arguments.
 */
package app.ui.components;

import Fo.a_2;
import Fo.o_2;

import V0.d_2;

import w0.m_2;

public final class LabelComposable implements o_2 {
    public final a_2 content;
    public final long density;
    public final d_2 endPadding;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final androidx.compose.ui.e_2 modifier;
    public final a_2 onClick;
    public final String text;
    public final long textStyle;
    public final d_2 startPadding;
    public final int maxLines;
    public final int overflow;
    public final int alignment;

    /**
     * The constructor order differs from the field declaration order. invoke follows the
     * constructor order, so changing the parameter order means changing invoke too.
     */
    public LabelComposable(a_2 content, String text, androidx.compose.ui.e_2 modifier, d_2 startPadding, d_2 endPadding, a_2 onClick, long textStyle, long density, boolean bold, boolean italic, boolean underline, int maxLines, int overflow, int alignment) {
        this.content = content;
        this.text = text;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.density = density;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.alignment = alignment;
    }

    /**
     * Throws ClassCastException if p1 is not an m_2 or p2 is not an Integer.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return CommonHeader.commonHeader(this.content, this.text, this.modifier, this.startPadding, this.endPadding, this.onClick, this.textStyle, this.density, this.bold, this.italic, this.underline, this.maxLines, this.overflow, this.alignment, (m_2) p1, (Integer) p2);
    }
}
