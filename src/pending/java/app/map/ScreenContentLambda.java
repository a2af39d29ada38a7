/*
 * Captures fifteen arguments for ElectroMapKt.ElectroMap in final fields. On invoke, it calls
 * ElectroMap with them plus the composer and change flags, and returns its result. Each field
 * keeps the value given to the constructor, so repeated invoke calls differ only in composer and
 * changed.
 */
package app.map;

import androidx.compose.ui.Modifier;

import navigation.LatLng;

import pricing.PricingState;

import theme.MapTheme;

import app.charging6.MapConfig;
import app.charging6.MapboxSource;

import functions.Lambda0;
import functions.Lambda2;

import kotlin.jvm.functions.Function1;

import runtime.ComposeContext;

public final class ScreenContentLambda implements Lambda2 {
  public final MapConfig $statusBar;
  /**
   * Two fields of the same MapboxSource type sit side by side, as do the Function1 callbacks.
   * Their order must match ElectroMap's parameters exactly, because the compiler would accept a
   * swap.
   */
  public final MapboxSource $headerState;
  public final MapboxSource $footerState;
  public final boolean $isCompact;
  public final LatLng $isLoading;
  public final PricingState $onAction;
  public final Function1 $detailState;
  public final Function1 $theme;
  public final Lambda0 $onCloseAction;
  public final Function1 $onRetryAction;
  public final Modifier $modifier;
  public final MapTheme $titleRes;
  /**
   * The three ints are forwarded last, before composer and changed.
   */
  public final int $subtitleRes;
  public final int $iconRes;
  public final int $flags;

  public ScreenContentLambda(final MapConfig statusBar, MapboxSource headerState, MapboxSource footerState, boolean isCompact, LatLng isLoading, PricingState onAction, Function1 detailState, Function1 theme, Lambda0 onCloseAction, Function1 onRetryAction, Modifier modifier, MapTheme titleRes, int subtitleRes, int iconRes, int flags) {
    this.$statusBar = statusBar;
    this.$headerState = headerState;
    this.$footerState = footerState;
    this.$isCompact = isCompact;
    this.$isLoading = isLoading;
    this.$onAction = onAction;
    this.$detailState = detailState;
    this.$theme = theme;
    this.$onCloseAction = onCloseAction;
    this.$onRetryAction = onRetryAction;
    this.$modifier = modifier;
    this.$titleRes = titleRes;
    this.$subtitleRes = subtitleRes;
    this.$iconRes = iconRes;
    this.$flags = flags;
  }

  /**
   * A composer that is not a ComposeContext, or a changed value that is not an Integer, fails the
   * cast with ClassCastException.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Forwards the captured arguments together with the composer and its change flags.
    return ElectroMapKt.ElectroMap(this.$statusBar, this.$headerState, this.$footerState, this.$isCompact, this.$isLoading, this.$onAction, this.$detailState, this.$theme, this.$onCloseAction, this.$onRetryAction, this.$modifier, this.$titleRes, this.$subtitleRes, this.$iconRes, this.$flags, (ComposeContext) composer, (Integer) changed);
  }
}
