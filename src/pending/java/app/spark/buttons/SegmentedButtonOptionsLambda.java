/*
 * Composable preview body that renders an SPSegmentedButton with three fixed labels and the middle
 * one selected. When the composer cannot skip, it wraps the labels in SegmentedOptions and fetches
 * a remembered selection callback. It then passes these, with the plain Modifier, to
 * SPSegmentedButton; otherwise it skips to the end of its group. The shared INSTANCE is the body
 * that SegmentedButtonSingletons wraps as a composable lambda.
 */
package app.spark.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class SegmentedButtonOptionsLambda implements Function2 {
    public static final SegmentedButtonOptionsLambda INSTANCE = new SegmentedButtonOptionsLambda();

    SegmentedButtonOptionsLambda() {
    }

    /**
     * Selection callback body that ignores the chosen index and returns Unit. Because
     * selectedIndex is a fixed 1, the preview's selection never changes.
     */
    private static final Unit invoke$emptyAction(int it) {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int $changed) {
        // Skips only when the arguments are unchanged and the composer allows skipping
        if ((($changed & 3) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1099711236, $changed, -1, "com.example.app.spark.components.buttons.ComposableSingletons$SPSegmentedButtonKt.lambda-2.<anonymous> (SPSegmentedButton.kt:56)");
            }
            Modifier modifier = Modifier.Companion;
            String[] array = new String[]{"Option 1", "Option 2", "Option 3"};
            SegmentedOptions wrapper = new SegmentedOptions(CollectionsKt.listOf(array));
            // Zero-based, so "Option 2" starts selected.
            int selectedIndex = 1;
            composer.Y(1094338198);
            // Remembers the selection callback across recompositions
            Object it$iv = composer.rememberedValue();
            // On first composition the slot holds the empty sentinel, so the callback is created
            // and stored. Later passes reuse the stored instance, which keeps the callback the
            // same object across recompositions.
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function1) index -> invoke$emptyAction((Integer) index);
                composer.updateRememberedValue(it$iv);
            }
            Function1 onSelectionChange = (Function1) it$iv;
            composer.R();
            Modifier modifier$iv = modifier;
            SPSegmentedButtonKt.SPSegmentedButton(wrapper, selectedIndex, modifier$iv, onSelectionChange, composer, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
