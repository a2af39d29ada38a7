/*
 * Captures text, color, label resource, enabled and read-only flags, input callbacks, IME action,
 * modifier and three change ints. It forwards them, with the Composer and Integer it is invoked
 * with, to createRouteCalculatorInputView. All fields are final and set only by the constructor,
 * so each invocation passes identical captured values.
 */
package routecalculator;

import androidx.compose.ui.Modifier;

import functions.Function0;

import functions.Function2;

import kotlin.jvm.functions.Function1;

import runtime.Composer;

public final class RouteResultsInvoker implements Function2 {
    public final long $color;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final boolean $enabled;
    /**
     * Boxed Integer, so it can hold null. It is forwarded without unboxing.
     */
    public final Integer $imeAction;
    public final int $labelRes;
    public final Modifier $modifier;
    public final Function1 $onAction;
    public final Function1 $onClick;
    public final Function0 $onClear;
    public final Function1 $onFocusChange;
    public final Function1 $onValueChange;
    public final boolean $readOnly;
    public final String $text;

    /**
     * Mapping from parameters to fields: str is text, j is color, i is labelRes, z is enabled and
     * z2 is readOnly. function1 is onValueChange, function12 is onFocusChange, function13 is
     * onAction, num is imeAction, function14 is onClick and function0 is onClear. i2, i3 and i4
     * become changed, changed1 and changed2.
     */
    public RouteResultsInvoker(String str, long j, int i, boolean z, boolean z2, Function1 function1, Function1 function12, Modifier modifier, Function1 function13, Integer num, Function1 function14, Function0 function0, int i2, int i3, int i4) {
        this.$text = str;
        this.$color = j;
        this.$labelRes = i;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$onValueChange = function1;
        this.$onFocusChange = function12;
        this.$modifier = modifier;
        this.$onAction = function13;
        this.$imeAction = num;
        this.$onClick = function14;
        this.$onClear = function0;
        this.$changed = i2;
        this.$changed1 = i3;
        this.$changed2 = i4;
    }

    /**
     * Casts obj to Composer and p1 to Integer, throwing ClassCastException on other types. The
     * callee's result is returned unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object p1) {
        return RouteCalculatorInputViewKt.createRouteCalculatorInputView(this.$text, this.$color, this.$labelRes, this.$enabled, this.$readOnly, this.$onValueChange, this.$onFocusChange, this.$modifier, this.$onAction, this.$imeAction, this.$onClick, this.$onClear, this.$changed, this.$changed1, this.$changed2, (Composer) obj, (Integer) p1);
    }
}
