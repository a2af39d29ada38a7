/*
 * Captures text, color, label resource, click, clear and value-change callbacks, an enabled flag,
 * a modifier and two change ints. It forwards them to showSearchField when invoked with a Composer
 * and an Integer. The fields are final and set only by the constructor, so each invocation reuses
 * the same captured values.
 */
package routecalculator;

import androidx.compose.ui.Modifier;

import functions.Function0;

import functions.Function2;

import kotlin.jvm.functions.Function1;

import runtime.Composer;

public final class RouteSummaryInvoker implements Function2 {
    public final long $color;
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final int $labelRes;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final Function0 $onClear;
    public final Function1 $onValueChange;
    public final String $text;

    /**
     * str is text, j is color, i is labelRes, function1 is onClick, function0 is onClear, z is
     * enabled, function12 is onValueChange, and i2 and i3 become changed and changed1. The
     * forwarding call uses this same order.
     */
    public RouteSummaryInvoker(String str, long j, int i, Function1 function1, Function0 function0, boolean z, Modifier modifier, Function1 function12, int i2, int i3) {
        this.$text = str;
        this.$color = j;
        this.$labelRes = i;
        this.$onClick = function1;
        this.$onClear = function0;
        this.$enabled = z;
        this.$modifier = modifier;
        this.$onValueChange = function12;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    /**
     * Casts obj to Composer and p1 to Integer, so other types throw ClassCastException. Returns
     * the result of showSearchField unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object p1) {
        return RouteCalculatorSearchFieldKt.showSearchField(this.$text, this.$color, this.$labelRes, this.$onClick, this.$onClear, this.$enabled, this.$modifier, this.$onValueChange, this.$changed, this.$changed1, (Composer) obj, (Integer) p1);
    }
}
