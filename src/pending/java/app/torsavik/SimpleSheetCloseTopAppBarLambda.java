/*
 * Supplies the composable body that draws the filled close icon, and skips when the Composer
 * allows. invoke unpacks the Composer and mask, delegates to content and returns Unit.
 */
package app.torsavik;

import core.Unit;

import filledicons.CloseIcon;

import functions.Function2;

import icons.IconSet;

import material.IconComposable;

import runtime.Composer;

import runtime.ComposerTracing;

final class SimpleSheetCloseTopAppBarLambda implements Function2 {
    public static final SimpleSheetCloseTopAppBarLambda INSTANCE = new SimpleSheetCloseTopAppBarLambda();

    public final void content(Composer composer, int mask) {
        // Drawing is skipped only when mask & 3 equals 2 and the Composer is skipping. For
        // example, mask 6 gives 6 & 3 = 2 and may skip, while mask 1 gives 1 and always draws.
        if ((mask & 3) != 2 || !composer.isSkipping()) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1527527593, mask, -1, "com.example.evcharge.zenvazo.chargingLocationDetails.ComposableSingletons$SimpleSheetCloseTopAppBarKt.lambda-1.<anonymous> (SimpleSheetCloseTopAppBar.kt:37)");
            }
            IconComposable.icon(CloseIcon.get(IconSet.Style.DEFAULT), null, null, 0, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
                return;
            }
            return;
        }
        // Skip path: the Composer jumps to the end of the group, so no icon is emitted this pass.
        composer.skipToGroupEnd();
    }

    /**
     * obj is cast to Composer and p1 to Number, so other types throw ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object p1) {
        content((Composer) obj, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
