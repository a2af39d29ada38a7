/*
 * Bundles twenty-one text field arguments, including the two int values flags and extraFlags. On
 * invoke it forwards all of them to TextFieldComponents.juicyTextFieldCompat, followed by p1 cast
 * to m_2 and p2 cast to Integer. It returns whatever that call returns.
 */
package app.ui.components;

import Fo.o_2;

import Y.z_2;

import kotlin.jvm.functions.Function1;

import n0.R1_2;

import w0.m_2;

public final class TextFieldComposable implements o_2 {
    public final R1_2 colors;
    public final boolean enabled;
    /**
     * flags and extraFlags are stored as given and passed last, after minLines and ahead of the
     * invoke arguments.
     */
    public final int extraFlags;
    public final int flags;
    public final Y.A interactionSource;
    public final o1.S_2 keyboardOptions;
    public final String label;
    public final o_2 leadingIcon;
    public final int maxLines;
    public final int minLines;
    public final androidx.compose.ui.e_2 modifier;
    /**
     * Stored as a raw Function1, so nothing here checks what argument type it accepts.
     */
    public final Function1 onValueChange;
    public final String placeholder;
    public final String prefix;
    public final boolean readOnly;
    public final boolean singleLine;
    public final u1.c0_2 textStyle;
    public final String suffix;
    public final o_2 trailingIcon;
    public final z_2 visualTransformation;
    public final String value;

    /**
     * Several neighbouring parameters share a type: value, placeholder, label, prefix and suffix
     * are Strings; maxLines, minLines, flags and extraFlags are ints; leadingIcon and trailingIcon
     * are o_2. A swapped pair still compiles but sends values to the wrong slots, so keep this
     * order in step with invoke.
     */
    public TextFieldComposable(String value, String placeholder, Function1 onValueChange, androidx.compose.ui.e_2 modifier, String label, boolean enabled, u1.c0_2 textStyle, Y.A interactionSource, z_2 visualTransformation, o_2 leadingIcon, boolean singleLine, boolean readOnly, R1_2 colors, String prefix, String suffix, o_2 trailingIcon, int maxLines, o1.S_2 keyboardOptions, int minLines, int flags, int extraFlags) {
        this.value = value;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.visualTransformation = visualTransformation;
        this.leadingIcon = leadingIcon;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.colors = colors;
        this.prefix = prefix;
        this.suffix = suffix;
        this.trailingIcon = trailingIcon;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.minLines = minLines;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Throws ClassCastException if p1 is not an m_2 or p2 is not an Integer.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return TextFieldComponents.juicyTextFieldCompat(this.value, this.placeholder, this.onValueChange, this.modifier, this.label, this.enabled, this.textStyle, this.interactionSource, this.visualTransformation, this.leadingIcon, this.singleLine, this.readOnly, this.colors, this.prefix, this.suffix, this.trailingIcon, this.maxLines, this.keyboardOptions, this.minLines, this.flags, this.extraFlags, (m_2) p1, (Integer) p2);
    }
}
