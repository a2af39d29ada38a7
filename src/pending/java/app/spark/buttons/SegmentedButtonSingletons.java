/*
 * Holds the two preview bodies, each wrapped once at class load as a composable lambda keyed by
 * the same number its trace calls use. Only the first lambda is exposed through a getter.
 */
package app.spark.buttons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SegmentedButtonSingletons {
    public static final SegmentedButtonSingletons instance = new SegmentedButtonSingletons();

    private static Function2 segmentedButtonPreview =
            ComposableLambdaKt.composableLambdaInstance(1602419810, false, SegmentedButtonPreviewLambda.INSTANCE);

    private static Function2 segmentedButtonOptions =
            ComposableLambdaKt.composableLambdaInstance(-1099711236, false, SegmentedButtonOptionsLambda.INSTANCE);

    public final Function2 getSegmentedButtonPreview() {
        return segmentedButtonPreview;
    }
}
