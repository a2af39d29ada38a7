/*
 * Provides a composable body that follows the usual skip check but emits no UI between its trace
 * start and end calls. invoke converts the two generic arguments and returns Unit.
 */
package routecalculator;

import core.Unit;

import functions.Function2;

import runtime.Composer;

import runtime.ComposerTracing;

final class RouteSearchViewsLambda implements Function2 {
    public static final RouteSearchViewsLambda INSTANCE = new RouteSearchViewsLambda();

    public final void content(Composer composer, int mask) {
        // Skips only when mask & 3 equals 2 and the Composer is skipping. For example, mask 2 may
        // skip, while mask 3 runs the tracing path.
        if ((mask & 3) != 2 || !composer.isSkipping()) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(672362767, mask, -1, "com.example.evcharge.routeplanning.routecalculator.ComposableSingletons$RouteCalculatorSearchViewsKt.lambda-1.<anonymous> (RouteCalculatorSearchViews.kt:189)");
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object p1) {
        content((Composer) obj, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
