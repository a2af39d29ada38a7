/*
 * Holds a composable preview body that takes only the composer and a change mask. When it runs, it
 * renders nothing and only opens and closes a trace section while tracing is active. One shared
 * INSTANCE serves as the Function2 that generic callers invoke.
 */
package app.spark.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SegmentedButtonPreviewLambda implements Function2 {
    public static final SegmentedButtonPreviewLambda INSTANCE = new SegmentedButtonPreviewLambda();

    SegmentedButtonPreviewLambda() {
    }

    public final void render(Composer $composer, int $changed) {
        // Skips only when the arguments are unchanged and the composer allows skipping
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1602419810, $changed, -1, "com.example.app.spark.components.buttons.ComposableSingletons$SPSegmentedButtonKt.lambda-1.<anonymous> (SPSegmentedButton.kt:37)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when the mask's low two bits equal 2 and the composer reports that skipping
        // is allowed.
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the mask from any Number and always returns Unit, because the render step
        // produces no value.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
