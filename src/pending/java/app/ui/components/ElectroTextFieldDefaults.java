/*
 * Builds the color set for a text field. Each of seven color arguments whose bit is set in
 * defaultMask is replaced by a value from ColorValues, a copy made with w0_2.o, or w0_2.b.g(). The
 * resolved values are spread across slots of one call on N0_2.a, and that call's result is
 * returned. defaultInactiveColor supplies the default for bit 16 and can also be called on its
 * own.
 */
package app.ui.components;

import P0.w0_2;

import app.theme.ColorValues;

import n0.N0_2;
import n0.R1_2;

import w0.m_2;
import w0.p_2;

/**
 * The constructor is private, so instance is the only object.
 */
public final class ElectroTextFieldDefaults {
    public static final ElectroTextFieldDefaults instance = new ElectroTextFieldDefaults();

    private ElectroTextFieldDefaults() {
    }

    public final R1_2 colors(long textColor, long containerColor, long inactiveNetColor, long backgroundColor, long backgroundColor2, long disabledLabelColorParam, long colorParam, m_2 composer, int changed, int defaultMask) {
        long backgroundColor3;
        long containerColor2;
        long disabledIndicatorContainerColor;
        long disabledTextColor;
        long disabledTextColor2;
        // Opened with this key and closed by composer.R() just before the return. No branch
        // between them returns early.
        composer.Y(-2076946832);
        // Bits in defaultMask: 1 textColor, 2 containerColor, 4 inactiveNetColor, 8
        // backgroundColor, 16 backgroundColor2, 32 disabledLabelColorParam, 64 colorParam.
        if ((defaultMask & 1) != 0) {
            backgroundColor3 = ColorValues.getForegroundColor(w0_2.b);
        } else {
            backgroundColor3 = textColor;
        }
        if ((defaultMask & 2) != 0) {
            containerColor2 = ColorValues.getForegroundColor(w0_2.b);
        } else {
            containerColor2 = containerColor;
        }
        // This default is derived from the resolved textColor (backgroundColor3), so the bit-1
        // step must run first. A caller-supplied textColor therefore also shapes this default.
        if ((defaultMask & 4) != 0) {
            disabledIndicatorContainerColor = w0_2.o(backgroundColor3, 0.38f, 0.0f, 0.0f, 0.0f, 14, null);
        } else {
            disabledIndicatorContainerColor = inactiveNetColor;
        }
        if ((defaultMask & 8) != 0) {
            disabledTextColor = ColorValues.getSecondaryColor(w0_2.b);
        } else {
            disabledTextColor = backgroundColor;
        }
        if ((defaultMask & 16) != 0) {
            // The bits picked by (changed >> 21) & 14 are handed on as the change value for
            // defaultInactiveColor.
            disabledTextColor2 = defaultInactiveColor(composer, (changed >> 21) & 14);
        } else {
            disabledTextColor2 = backgroundColor2;
        }
        // Built from the resolved backgroundColor2 (disabledTextColor2), so the bit-16 step must
        // come before it.
        long disabledIndicatorsColorParam = (defaultMask & 32) != 0 ? w0_2.o(disabledTextColor2, 0.42f, 0.0f, 0.0f, 0.0f, 14, null) : disabledLabelColorParam;
        // colorParam2 fills four neighbouring slots in the call below.
        long colorParam2 = (defaultMask & 64) != 0 ? w0_2.b.g() : colorParam;
        if (p_2.J()) {
            p_2.S(-2076946832, changed, -1, "com.example.chargeapp.common.ui.components.ElectroTextFieldDefaults.colors (TextField.kt:272)");
        }
        N0_2 defaults = N0_2.a;
        // These two are derived whatever defaultMask says. They are 0.38f copies of the resolved
        // backgroundColor and backgroundColor2.
        long disabledContainerColor = w0_2.o(disabledTextColor, 0.38f, 0.0f, 0.0f, 0.0f, 14, null);
        long disabledLabelColor = w0_2.o(disabledTextColor2, 0.38f, 0.0f, 0.0f, 0.0f, 14, null);
        int shiftedFlags = changed << 3;
        // Forwards the caller's change flags, re-packed for the wider parameter list
        R1_2 it = defaults.d(backgroundColor3, containerColor2, disabledIndicatorContainerColor, 0L, colorParam2, colorParam2, colorParam2, colorParam2, 0L, 0L, null, disabledTextColor2, disabledIndicatorsColorParam, disabledLabelColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, disabledTextColor, disabledTextColor, disabledTextColor, 0L, disabledTextColor, disabledTextColor, disabledContainerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                changed & 0x3fe | changed >> 6 & 0xe000 | changed >> 3 & 0x70000 | 0x380000 & changed | shiftedFlags & 0x1c00000,
                changed >> 9 & 0x3f0,
                changed & 0x1c00 | shiftedFlags & 0xe000 | changed << 6 & 0x70000 | changed << 12 & 0x1c00000 | changed << 15 & 0xe000000,
                0, 3072, 1149224712, 4095);
        if (p_2.J()) {
            p_2.R();
        }
        composer.R();
        return it;
    }

    /**
     * Returns ColorValues.toLongColorInactive(w0_2.b). It is wrapped in the same Y and R pairing
     * as colors, with its own key.
     */
    public final long defaultInactiveColor(m_2 composer, int changed) {
        composer.Y(-498325354);
        if (p_2.J()) {
            p_2.S(-498325354, changed, -1, "com.example.chargeapp.common.ui.components.ElectroTextFieldDefaults.defaultInactiveColor (TextField.kt:259)");
        }
        long it = ColorValues.toLongColorInactive(w0_2.b);
        if (p_2.J()) {
            p_2.R();
        }
        composer.R();
        return it;
    }
}
