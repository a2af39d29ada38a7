/*
 * Supplies the composable body that draws the mirrored back-arrow icon, and skips that work when
 * the Composer allows. invoke adapts the generic two-argument call to content and always returns
 * Unit.
 */
package app.torsavik;

import core.Unit;

import functions.Function2;

import icons.MirroredIcons;

import material.IconComposable;

import mirroredicons.ArrowBackIcon;

import runtime.Composer;

import runtime.ComposerTracing;

final class SimpleSheetBackNavigationTopAppBarLambda implements Function2 {
    public static final SimpleSheetBackNavigationTopAppBarLambda INSTANCE = new SimpleSheetBackNavigationTopAppBarLambda();

    public final void content(Composer composer, int mask) {
        // The body is skipped only when the low two bits of mask equal 2 and the Composer reports
        // skipping. Mask 2 gives 2 & 3 = 2 and may skip, while mask 0 or 3 always draws the icon.
        if ((mask & 3) != 2 || !composer.isSkipping()) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1875944526, mask, -1, "com.example.evcharge.zenvazo.chargingLocationDetails.ComposableSingletons$SimpleSheetBackNavigationTopAppBarKt.lambda-1.<anonymous> (SimpleSheetBackNavigationTopAppBar.kt:32)");
            }
            IconComposable.icon(ArrowBackIcon.get(MirroredIcons.DEFAULT), "", null, 0, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only in the skip case; the Composer is moved to the end of the current group
        // instead of emitting the icon.
        composer.skipToGroupEnd();
    }

    /**
     * p1 must be a Number, and its int value becomes mask. obj must be a Composer, or the cast
     * throws.
     */
    @Override
    public Object invoke(Object obj, Object p1) {
        content((Composer) obj, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
