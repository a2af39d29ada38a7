/*
 * Supplies theme-based colours and border strokes for buttons through one shared instance. The
 * composable segmentedButtonColors brackets its work with composer calls keyed by the same number
 * its trace uses. Inside them, it asks Material's SegmentedButtonDefaults for colours built from
 * the theme palette. The remaining methods are plain functions that derive ButtonColors or
 * BorderStroke values from selection and enablement flags. Static $default helpers fill in omitted
 * flags from a bit mask, then delegate to the matching instance method.
 */
package app.spark.buttons;

import A1.h_2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import theme.ThemeColors;
import theme.ThemeDimens;

public final class SPButtonDefaults {
    /**
     * The only instance, because the constructor is private.
     */
    public static final SPButtonDefaults instance = new SPButtonDefaults();

    private SPButtonDefaults() {
    }

    public final SegmentedButtonColors segmentedButtonColors(Composer $composer, int $changed) {
        $composer.Y(1342570290);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1342570290, $changed, -1, "com.example.app.spark.components.buttons.SPButtonDefaults.segmentedButtonColors (SPButtonDefaults.kt:45)");
        }
        SegmentedButtonDefaults defaults = SegmentedButtonDefaults.INSTANCE;
        Color.Companion companion = Color.Companion;
        // Passes six theme colours in this order: primary, on-primary, primary, background,
        // on-primary, primary. Six zero arguments follow, then the composer and three trailing
        // ints, all handled by the library method f.
        SegmentedButtonColors colors = defaults.f(ThemeColors.getPrimary(companion), ThemeColors.getOnPrimary(companion), ThemeColors.getPrimary(companion), ThemeColors.getBackground(companion), ThemeColors.getOnPrimary(companion), ThemeColors.getPrimary(companion), 0, 0, 0, 0, 0, 0, $composer, 0, 384, 4032);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Runs after the optional trace end and before the return, so it happens on every path and
        // mirrors the call made on entry.
        $composer.R();
        return colors;
    }

    public final BorderStroke disabledBorder(boolean shouldBeVisible) {
        // Width comes from the theme's border width. The primary colour goes through Color.o with
        // 0.5 when shouldBeVisible is false and with 1.0 otherwise.
        return BorderStrokeKt.a(ThemeDimens.getBorderWidth(h_2.x), Color.o(ThemeColors.getPrimary(Color.Companion), (!shouldBeVisible) ? 0.5f : 1.0f, 0.0f, 0.0f, 0.0f, 14, null));
    }

    // Bit 0 of the mask means shouldBeVisible was left out and defaults to true
    public static BorderStroke disabledBorder$default(SPButtonDefaults buttonDefaults, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        // The trailing Object argument is never read; only the mask decides whether z is replaced.
        return buttonDefaults.disabledBorder(z);
    }

    // Bit 0 of the mask means isSelected was left out and defaults to false
    public static ButtonColors colors$default(SPButtonDefaults buttonDefaults, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        return buttonDefaults.colors(z);
    }

    public final ButtonColors colors(boolean isSelected) {
        boolean z = isSelected;
        // Selected buttons take the accent colour as background and unselected ones take primary;
        // for example, colors(true) yields an accent container with on-primary content.
        long backgroundColor = z ? ThemeColors.getAccent(Color.Companion) : ThemeColors.getPrimary(Color.Companion);
        // Material's ButtonColors order is container, content, disabled container, disabled
        // content. Here the disabled pair reuses the background and on-primary colours, each
        // passed through Color.o with 0.5.
        return new ButtonColors(backgroundColor, ThemeColors.getOnPrimary(Color.Companion), Color.o(backgroundColor, 0.5f, 0.0f, 0.0f, 0.0f, 14, null), Color.o(ThemeColors.getOnPrimary(Color.Companion), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), null);
    }

    public final ButtonColors pressedColors(boolean isSelected) {
        // Selected buttons get primary passed through Color.o with 0.25; unselected ones fall back
        // to the theme background.
        long pressedBackgroundColor = isSelected ? Color.o(ThemeColors.getPrimary(Color.Companion), 0.25f, 0.0f, 0.0f, 0.0f, 14, null) : ThemeColors.getBackground(Color.Companion);
        // The same pressed background fills both the container and the disabled-container slots,
        // so disabling leaves the background as it is. Only the disabled content gets the 0.5
        // value.
        return new ButtonColors(pressedBackgroundColor, ThemeColors.getOnPrimary(Color.Companion), pressedBackgroundColor, Color.o(ThemeColors.getOnPrimary(Color.Companion), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), null);
    }

    // Bits 0 and 1 of the mask mean isEnabled and isSelected were left out and default to true
    public static BorderStroke border$default(SPButtonDefaults buttonDefaults, boolean z, boolean z2, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            z2 = true;
        }
        return buttonDefaults.border(z, z2);
    }

    public final BorderStroke border(boolean isEnabled, boolean isSelected) {
        // Disabled buttons get Color.Companion.g() whatever isSelected is. Enabled ones pass
        // primary through Color.o with 1.0 when selected and 0.5 when not; for example,
        // border(true, false) uses 0.5.
        return BorderStrokeKt.a(ThemeDimens.getBorderWidth(h_2.x), isEnabled ? Color.o(ThemeColors.getPrimary(Color.Companion), !isSelected ? 0.5f : 1.0f, 0.0f, 0.0f, 0.0f, 14, null) : Color.Companion.g());
    }

    public final ButtonColors defaultColors() {
        Color.Companion companion = Color.Companion;
        // Container and disabled container both take Color.Companion.g(). Content is on-primary,
        // and disabled content is on-primary passed through Color.o with 0.5.
        return new ButtonColors(companion.g(), ThemeColors.getOnPrimary(companion), companion.g(), Color.o(ThemeColors.getOnPrimary(companion), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), null);
    }
}
