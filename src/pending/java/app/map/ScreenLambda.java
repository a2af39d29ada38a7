/*
 * Holds seventeen arguments for MapContainer.mapContainer and supplies them, with the call-time
 * composer and change flags, whenever invoke runs, returning mapContainer's result. Construction
 * is the only place values enter: every field is final, so invoke always forwards the values
 * captured then. The constructor, the field list and invoke all use one order, which must match
 * mapContainer's parameter order.
 */
package app.map;

import androidx.compose.ui.Modifier;

import navigation.LatLng;
import navigation.PlaceSearchResult;

import pricing.PricingState;

import app.charging6.MapConfig;
import app.charging6.MapboxSource;

import functions.Lambda0;
import functions.Lambda2;

import kotlin.jvm.functions.Function1;

import runtime.ComposeContext;

public final class ScreenLambda implements Lambda2 {
    public final MapConfig statusBar;
    /**
     * Two LatLng values are captured, this one and $detailState; they are distinct slots and must
     * not be swapped.
     */
    public final LatLng headerState;
    public final PlaceSearchResult footerState;
    /**
     * topContent and bottomContent share the MapboxSource type, so only their position tells them
     * apart.
     */
    public final MapboxSource topContent;
    public final MapboxSource bottomContent;
    /**
     * The two booleans, isCompact then isLoading, are likewise told apart only by position.
     */
    public final boolean isCompact;
    public final boolean isLoading;
    public final Lambda0 $onAction;
    public final LatLng $detailState;
    public final PricingState $theme;
    /**
     * The Function1 and Lambda0 callbacks alternate here. $onCloseAction and $onBackAction are
     * both Function1, just as $onAction and $onRetryAction are both Lambda0.
     */
    public final Function1 $onCloseAction;
    public final Lambda0 $onRetryAction;
    public final Function1 $onBackAction;
    public final Modifier $modifier;
    public final int $titleRes;
    public final int $subtitleRes;
    public final int $iconRes;

    public ScreenLambda(
            MapConfig statusBar,
            LatLng headerState,
            PlaceSearchResult footerState,
            MapboxSource topContent,
            MapboxSource bottomContent,
            boolean isCompact,
            boolean isLoading,
            Lambda0 onAction,
            LatLng detailState,
            PricingState theme,
            Function1 onCloseAction,
            Lambda0 onRetryAction,
            Function1 onBackAction,
            Modifier modifier,
            int titleRes,
            int subtitleRes,
            int iconRes
    ) {
        this.statusBar = statusBar;
        this.headerState = headerState;
        this.footerState = footerState;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.isCompact = isCompact;
        this.isLoading = isLoading;
        this.$onAction = onAction;
        this.$detailState = detailState;
        this.$theme = theme;
        this.$onCloseAction = onCloseAction;
        this.$onRetryAction = onRetryAction;
        this.$onBackAction = onBackAction;
        this.$modifier = modifier;
        this.$titleRes = titleRes;
        this.$subtitleRes = subtitleRes;
        this.$iconRes = iconRes;
    }

    /**
     * Casts composer to ComposeContext and changed to Integer; any other runtime type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Forwards the captured arguments together with the composer and its change flags.
        return MapContainer.mapContainer(
                this.statusBar,
                this.headerState,
                this.footerState,
                this.topContent,
                this.bottomContent,
                this.isCompact,
                this.isLoading,
                this.$onAction,
                this.$detailState,
                this.$theme,
                this.$onCloseAction,
                this.$onRetryAction,
                this.$onBackAction,
                this.$modifier,
                this.$titleRes,
                this.$subtitleRes,
                this.$iconRes,
                (ComposeContext) composer,
                (Integer) changed
        );
    }
}
