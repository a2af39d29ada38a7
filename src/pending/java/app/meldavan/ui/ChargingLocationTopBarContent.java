/*
 * Bundles every input of the charging-location detail content into one immutable object whose
 * invoke forwards them, plus composer and changed, to
 * ChargingLocationDetailContentKt.chargingLocationDetailContentEntry. The constructor copies its
 * forty arguments into same-named final fields without checking them, so nulls and any int values
 * pass straight through. The object keeps no other state, and invoke can run any number of times
 * with the same captured values. Showing different values needs a new instance.
 */
package app.meldavan.ui;

import charging.pricing.SocketRatePriceItem;

import Fo.a_2;

import Fo.o_2;

import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function1;

import pelvanex.detail.ChargerDetailViewModel;

import app.charging6.ChargingLocationInfo;

import w0.m_2;

/**
 * Implements o_2 through invoke(Object, Object), its only entry point; the fields are public, but
 * within this class only invoke reads them.
 */
public final class ChargingLocationTopBarContent implements o_2 {
    public final boolean enabled;
    public final int endPadding;
    public final boolean isCompact;
    public final boolean isFavourite;
    public final ChargerDetailViewModel.Labels labels;
    /**
     * Held as e_2 and handed on untouched; nothing here combines it with the padding or size
     * values below.
     */
    public final e_2 modifier;
    public final int bottomPadding;
    public final a_2 onBack;
    public final Function1 onBackClick;
    public final a_2 onFavourite;
    public final Function1 onMenu;
    public final Function1 onMenuClick;
    public final Function1 onDirections;
    public final a_2 onReport;
    public final Function1 onReportClick;
    public final a_2 onPhone;
    public final a_2 onOpeningHours;
    public final a_2 onShare;
    public final Function1 onShareClick;
    public final Function1 onTitleClick;
    public final Function1 onWebsite;
    public final a_2 overflowContent;
    public final a_2 topBarActions;
    /**
     * The four paddings, maxLines and minHeight are raw ints with no range check, so a negative or
     * zero value reaches the callee as given.
     */
    public final int maxLines;
    public final int minHeight;
    public final boolean showDirections;
    public final boolean showFavourite;
    public final boolean showMenu;
    public final boolean showOpeningHours;
    public final boolean showPhone;
    public final boolean showReport;
    public final boolean showShare;
    public final boolean showWebsite;
    /**
     * state and location are separate inputs, ChargingLocationInfo and SocketRatePriceItem,
     * forwarded side by side rather than one derived from the other.
     */
    public final ChargingLocationInfo state;
    public final int startPadding;
    public final String subtitle;
    public final String title;
    public final a_2 trailingIcon;
    public final SocketRatePriceItem location;
    public final int topPadding;

    /**
     * Parameter order here differs from field declaration order but matches the argument order in
     * invoke. Keep the two lists in step: many neighbours share a type (eight show flags, four
     * padding ints, several a_2 and Function1 callbacks), so a swap still compiles and quietly
     * puts one value in another's slot.
     */
    public ChargingLocationTopBarContent(
            ChargingLocationInfo state,
            boolean enabled,
            String title,
            SocketRatePriceItem location,
            String subtitle,
            boolean showFavourite,
            boolean showShare,
            boolean showMenu,
            boolean showDirections,
            boolean showReport,
            boolean showPhone,
            boolean showOpeningHours,
            boolean showWebsite,
            ChargerDetailViewModel.Labels labels,
            a_2 onBack,
            a_2 onFavourite,
            a_2 onShare,
            Function1 onMenu,
            Function1 onDirections,
            a_2 onReport,
            a_2 onPhone,
            Function1 onWebsite,
            a_2 onOpeningHours,
            boolean isFavourite,
            a_2 trailingIcon,
            a_2 topBarActions,
            Function1 onTitleClick,
            Function1 onBackClick,
            Function1 onShareClick,
            Function1 onMenuClick,
            Function1 onReportClick,
            boolean isCompact,
            a_2 overflowContent,
            e_2 modifier,
            int topPadding, int bottomPadding, int startPadding, int endPadding,
            int maxLines, int minHeight
    ) {
        this.state = state;
        this.enabled = enabled;
        this.title = title;
        this.location = location;
        this.subtitle = subtitle;
        this.showFavourite = showFavourite;
        this.showShare = showShare;
        this.showMenu = showMenu;
        this.showDirections = showDirections;
        this.showReport = showReport;
        this.showPhone = showPhone;
        this.showOpeningHours = showOpeningHours;
        this.showWebsite = showWebsite;
        this.labels = labels;
        this.onBack = onBack;
        this.onFavourite = onFavourite;
        this.onShare = onShare;
        this.onMenu = onMenu;
        this.onDirections = onDirections;
        this.onReport = onReport;
        this.onPhone = onPhone;
        this.onWebsite = onWebsite;
        this.onOpeningHours = onOpeningHours;
        this.isFavourite = isFavourite;
        this.trailingIcon = trailingIcon;
        this.topBarActions = topBarActions;
        this.onTitleClick = onTitleClick;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        this.onMenuClick = onMenuClick;
        this.onReportClick = onReportClick;
        this.isCompact = isCompact;
        this.overflowContent = overflowContent;
        this.modifier = modifier;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.maxLines = maxLines;
        this.minHeight = minHeight;
    }

    /**
     * Each call reads the fields at that moment; since all are final, repeated calls pass
     * identical values and only composer and changed vary.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Returns whatever the entry function returns. composer is cast to m_2 and changed to
        // Integer, so a changed that is not an Integer, even another Number such as a Long, throws
        // ClassCastException before the entry function runs.
        return ChargingLocationDetailContentKt.chargingLocationDetailContentEntry(
                this.state,
                this.enabled,
                this.title,
                this.location,
                this.subtitle,
                this.showFavourite,
                this.showShare,
                this.showMenu,
                this.showDirections,
                this.showReport,
                this.showPhone,
                this.showOpeningHours,
                this.showWebsite,
                this.labels,
                this.onBack,
                this.onFavourite,
                this.onShare,
                this.onMenu,
                this.onDirections,
                this.onReport,
                this.onPhone,
                this.onWebsite,
                this.onOpeningHours,
                this.isFavourite,
                this.trailingIcon,
                this.topBarActions,
                this.onTitleClick,
                this.onBackClick,
                this.onShareClick,
                this.onMenuClick,
                this.onReportClick,
                this.isCompact,
                this.overflowContent,
                this.modifier,
                this.topPadding,
                this.bottomPadding,
                this.startPadding,
                this.endPadding,
                this.maxLines,
                this.minHeight,
                (m_2) composer,
                (Integer) changed
        );
    }
}
