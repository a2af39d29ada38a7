/*
 * Packs thirty-one arguments for MapScreen.mapScreen into one Lambda2 object, so the call can be
 * made later with only a composer and change flags. The constructor copies every parameter into a
 * public final field in the same position. invoke passes those fields back in that order, followed
 * by the two call-time values. Because the fields are final, every invoke call reuses the values
 * captured at construction; only composer and changed differ from call to call.
 */
package app.map;

import app.mapoverlay.MapOverlayViewModel;

import androidx.compose.ui.Modifier;

import app.charger.filters.ScreenState;

import functions.Lambda0;
import functions.Lambda2;

import runtime.ComposeContext;

public final class ComposeFlowLambda implements Lambda2 {
    /**
     * The four leading booleans go to mapScreen first, in this order.
     */
    public final boolean statusBar;
    public final boolean headerState;
    public final boolean footerState;
    public final boolean isCompact;
    /**
     * Holds a ScreenState value, passed to mapScreen fifth.
     */
    public final ScreenState isLoading;
    /**
     * Holds a MapOverlayViewModel.ViewState, passed sixth.
     */
    public final MapOverlayViewModel.ViewState $onAction;
    public final boolean $detailState;
    public final boolean $theme;
    /**
     * Ten of the callbacks are Lambda2 and eight are Lambda0. Since many neighbours share a type,
     * the compiler cannot catch two of them being swapped here, in the constructor or in invoke.
     */
    public final Lambda2 $onCloseAction;
    public final Lambda2 $onRetryAction;
    public final Lambda2 $onBackAction;
    public final Lambda2 $onMenuAction;
    public final Lambda2 $onMyLocationAction;
    public final Lambda0 $onStartChargingAction;
    public final Lambda0 $onLocationsAction;
    public final Lambda2 $onMapLoadedAction;
    public final Lambda2 $onAccountAction;
    public final Lambda2 $onHelpAction;
    public final Lambda2 $onScanAction;
    public final Lambda2 $onRegionSelectedAction;
    public final Lambda0 $onTabAction;
    public final Lambda0 $onLocationAction;
    public final Lambda0 $onSortAction;
    public final Lambda0 $onRetryLatestAction;
    public final Lambda0 $onRetryClosedAction;
    public final Lambda0 $onClearSearchAction;
    public final Modifier $modifier;
    /**
     * The four trailing ints are passed last before composer and changed, in the order widthPx,
     * heightPx, paddingPx, marginPx.
     */
    public final int $widthPx;
    public final int $heightPx;
    public final int $paddingPx;
    public final int $marginPx;

    /**
     * Stores each argument unchanged. No null checks are made, so a null reference is carried
     * through to mapScreen as is.
     */
    public ComposeFlowLambda(
            boolean statusBar,
            boolean headerState,
            boolean footerState,
            boolean isCompact,
            ScreenState isLoading,
            MapOverlayViewModel.ViewState onAction,
            boolean detailState,
            boolean theme,
            Lambda2 onCloseAction,
            Lambda2 onRetryAction,
            Lambda2 onBackAction,
            Lambda2 onMenuAction,
            Lambda2 onMyLocationAction,
            Lambda0 onStartChargingAction,
            Lambda0 onLocationsAction,
            Lambda2 onMapLoadedAction,
            Lambda2 onAccountAction,
            Lambda2 onHelpAction,
            Lambda2 onScanAction,
            Lambda2 onRegionSelectedAction,
            Lambda0 onTabAction,
            Lambda0 onLocationAction,
            Lambda0 onSortAction,
            Lambda0 onRetryLatestAction,
            Lambda0 onRetryClosedAction,
            Lambda0 onClearSearchAction,
            Modifier modifier,
            int widthPx,
            int heightPx,
            int paddingPx,
            int marginPx
    ) {
        // The assignment order follows the parameter list, which is also the order invoke forwards
        // them in. Keeping all three lists aligned is what keeps each value in its slot.
        this.statusBar = statusBar;
        this.headerState = headerState;
        this.footerState = footerState;
        this.isCompact = isCompact;
        this.isLoading = isLoading;
        this.$onAction = onAction;
        this.$detailState = detailState;
        this.$theme = theme;
        this.$onCloseAction = onCloseAction;
        this.$onRetryAction = onRetryAction;
        this.$onBackAction = onBackAction;
        this.$onMenuAction = onMenuAction;
        this.$onMyLocationAction = onMyLocationAction;
        this.$onStartChargingAction = onStartChargingAction;
        this.$onLocationsAction = onLocationsAction;
        this.$onMapLoadedAction = onMapLoadedAction;
        this.$onAccountAction = onAccountAction;
        this.$onHelpAction = onHelpAction;
        this.$onScanAction = onScanAction;
        this.$onRegionSelectedAction = onRegionSelectedAction;
        this.$onTabAction = onTabAction;
        this.$onLocationAction = onLocationAction;
        this.$onSortAction = onSortAction;
        this.$onRetryLatestAction = onRetryLatestAction;
        this.$onRetryClosedAction = onRetryClosedAction;
        this.$onClearSearchAction = onClearSearchAction;
        this.$modifier = modifier;
        this.$widthPx = widthPx;
        this.$heightPx = heightPx;
        this.$paddingPx = paddingPx;
        this.$marginPx = marginPx;
    }

    /**
     * Casts composer to ComposeContext and changed to Integer. An argument of any other type
     * throws ClassCastException before mapScreen runs, while null passes both casts. The return
     * value is whatever mapScreen returns.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Forwards the captured arguments together with the composer and its change flags.
        return MapScreen.mapScreen(
                this.statusBar,
                this.headerState,
                this.footerState,
                this.isCompact,
                this.isLoading,
                this.$onAction,
                this.$detailState,
                this.$theme,
                this.$onCloseAction,
                this.$onRetryAction,
                this.$onBackAction,
                this.$onMenuAction,
                this.$onMyLocationAction,
                this.$onStartChargingAction,
                this.$onLocationsAction,
                this.$onMapLoadedAction,
                this.$onAccountAction,
                this.$onHelpAction,
                this.$onScanAction,
                this.$onRegionSelectedAction,
                this.$onTabAction,
                this.$onLocationAction,
                this.$onSortAction,
                this.$onRetryLatestAction,
                this.$onRetryClosedAction,
                this.$onClearSearchAction,
                this.$modifier,
                this.$widthPx,
                this.$heightPx,
                this.$paddingPx,
                this.$marginPx,
                (ComposeContext) composer,
                (Integer) changed
        );
    }
}
