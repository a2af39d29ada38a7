/*
 * Captures a location id, detail view state, navigation controller, Android context, location
 * info, modifier, animated content and several callbacks. When invoked with a NavGraphBuilder, it
 * passes all of them to createNavGraph. Because it implements Function1, its single argument is
 * the builder, and every other value comes from the fields set once in the constructor. Callbacks
 * such as onBack, onClose, onRetry, onOpenMap, onShare and onNavigate are stored as given and
 * handed on without being called here.
 */
package app.torsavik;

import android.content.Context;

import androidx.compose.ui.Modifier;

import app.charging6.ChargingLocationInfo;

import pelvanex.detail.ChargerDetailViewModel;

import functions.AnimatedContent;

import functions.Function0;

import kotlin.jvm.functions.Function1;

import nav.NavGraphBuilder;

import nav.NavHostController;

public final class SheetLambda implements Function1 {
    public final Context context;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onOpenMap;
    public final Function0 onRetry;
    public final Function1 onShare;
    public final AnimatedContent content;
    public final Modifier modifier;
    public final Function1 onNavigate;
    public final ChargerDetailViewModel.ViewState viewState;
    public final String locationId;
    public final ChargingLocationInfo locationInfo;
    public final NavHostController navController;

    /**
     * str becomes locationId and animatedContent becomes content, while the other parameters keep
     * their names. The field declaration order differs, but invoke passes values in this
     * constructor order.
     */
    public SheetLambda(String str, ChargerDetailViewModel.ViewState viewState, Function1 onNavigate, Function0 onBack, Function0 onClose, Function0 onRetry, NavHostController navController, ChargingLocationInfo locationInfo, Context context, Function1 onShare, Modifier modifier, Function0 onOpenMap, AnimatedContent animatedContent) {
        this.locationId = str;
        this.viewState = viewState;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.navController = navController;
        this.locationInfo = locationInfo;
        this.context = context;
        this.onShare = onShare;
        this.modifier = modifier;
        this.onOpenMap = onOpenMap;
        this.content = animatedContent;
    }

    /**
     * Casts obj to NavGraphBuilder, so any other type throws ClassCastException. Returns whatever
     * createNavGraph returns.
     */
    @Override
    public final Object invoke(Object obj) {
        return ChargingLocationDetailNavigatorKt.createNavGraph(this.locationId, this.viewState, this.onNavigate, this.onBack, this.onClose, this.onRetry, this.navController, this.locationInfo, this.context, this.onShare, this.modifier, this.onOpenMap, this.content, (NavGraphBuilder) obj);
    }
}
