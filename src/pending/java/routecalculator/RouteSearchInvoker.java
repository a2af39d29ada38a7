/*
 * Captures the route planner view state, query, focus, clear, selection, waypoint, swap,
 * calculate, reset and dismiss callbacks, plus a modifier and three ints. It forwards them to
 * routeCalculatorView whenever it is invoked with a Composer and an Integer. It matches
 * RouteSearchFieldInvoker except for the extra onReset and onDismiss callbacks and the target
 * function. The fields are final and assigned once, so each invocation passes the same captured
 * values in constructor order.
 */
package routecalculator;

import androidx.compose.ui.Modifier;

import functions.Function0;

import functions.Function2;

import kotlin.jvm.functions.Function1;

import routecalculator.ui.RoutePlannerViewModel;

import runtime.Composer;

public final class RouteSearchInvoker implements Function2 {
    public final RoutePlannerViewModel.ViewState $viewState;
    public final Function1 $onFromQueryChange;
    public final Function0 $onFromClear;
    public final Function1 $onFromFocus;
    public final Function1 $onToQueryChange;
    public final Function1 $onToFocus;
    public final Function0 $onToQueryClear;
    public final Function1 $onToSelected;
    public final Function0 $onWayPointQueryClear;
    public final Function1 $onWayPointQueryChange;
    public final Function1 $onWaypointAdd;
    public final Function0 $onSwapLocations;
    public final Function1 $onCalculate;
    /**
     * Unlike the other callbacks, these two appear only in this invoker; they are stored from
     * function19 and function05.
     */
    public final Function1 $onReset;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Parameters map by position: function1 through function18 follow the same layout as in
     * RouteSearchFieldInvoker. function19 is onReset, function05 is onDismiss, and i, i2 and i3
     * become changed, changed1 and default.
     */
    public RouteSearchInvoker(RoutePlannerViewModel.ViewState viewState, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function0 function02, Function1 function15, Function0 function03, Function1 function16, Function1 function17, Function0 function04, Function1 function18, Function1 function19, Function0 function05, Modifier modifier, int i, int i2, int i3) {
        this.$viewState = viewState;
        this.$onFromQueryChange = function1;
        this.$onFromClear = function0;
        this.$onFromFocus = function12;
        this.$onToQueryChange = function13;
        this.$onToFocus = function14;
        this.$onToQueryClear = function02;
        this.$onToSelected = function15;
        this.$onWayPointQueryClear = function03;
        this.$onWayPointQueryChange = function16;
        this.$onWaypointAdd = function17;
        this.$onSwapLocations = function04;
        this.$onCalculate = function18;
        this.$onReset = function19;
        this.$onDismiss = function05;
        this.$modifier = modifier;
        this.$changed = i;
        this.$changed1 = i2;
        this.$default = i3;
    }

    /**
     * obj must be a Composer and p1 an Integer, or ClassCastException is thrown. The callee's
     * result is returned as is.
     */
    @Override
    public final Object invoke(Object obj, Object p1) {
        return RouteCalculatorViewKt.routeCalculatorView(this.$viewState, this.$onFromQueryChange, this.$onFromClear, this.$onFromFocus, this.$onToQueryChange, this.$onToFocus, this.$onToQueryClear, this.$onToSelected, this.$onWayPointQueryClear, this.$onWayPointQueryChange, this.$onWaypointAdd, this.$onSwapLocations, this.$onCalculate, this.$onReset, this.$onDismiss, this.$modifier, this.$changed, this.$changed1, this.$default, (Composer) obj, (Integer) p1);
    }
}
