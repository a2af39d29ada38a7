/*
 * Captures seventeen arguments for MapButtonsViewKt.showMapButtons. Each time invoke runs, it
 * forwards them, followed by the composer and change flags, and returns showMapButtons' result.
 * The fields are final, so the captured values stay fixed for the life of the object.
 */
package app.map;

import app.models.CommonFabButtonViewState;

import androidx.compose.ui.Modifier;

import functions.Lambda0;
import functions.Lambda2;

import runtime.ComposeContext;

public final class ShowContentLambda implements Lambda2 {
  public final CommonFabButtonViewState $statusBar;
  public final boolean $headerState;
  public final boolean $footerState;
  public final boolean $isCompact;
  /**
   * Three Lambda2 callbacks follow the three booleans, then five Lambda0 callbacks. Same-typed
   * neighbours can be swapped without a compile error, so the order here, in the constructor and
   * in invoke must stay aligned.
   */
  public final Lambda2 $detailState;
  public final Lambda2 $theme;
  public final Lambda2 $onCloseAction;
  public final Lambda0 $onRetryAction;
  public final Lambda0 $onBackAction;
  public final Lambda0 $onAction;
  public final Lambda0 $onProposedDepartureDateSelected;
  public final Lambda0 $onRentalTimeSelected;
  public final Modifier $modifier;
  /**
   * Holds a Lambda0, passed between $modifier and the three trailing ints.
   */
  public final Lambda0 $titleRes;
  /**
   * The three ints go last, in the order $subtitleRes, $iconRes, $onCarmodelidhandler.
   */
  public final int $subtitleRes;
  public final int $iconRes;
  public final int $onCarmodelidhandler;

  public ShowContentLambda(final CommonFabButtonViewState statusBar, boolean headerState, boolean footerState, boolean isCompact, Lambda2 detailState, Lambda2 theme, Lambda2 onCloseAction, Lambda0 onRetryAction, Lambda0 onBackAction, Lambda0 onAction, Lambda0 onProposedDepartureDateSelected, Lambda0 onRentalTimeSelected, Modifier modifier, Lambda0 titleRes, int subtitleRes, int iconRes, int onCarmodelidhandler) {
    this.$statusBar = statusBar;
    this.$headerState = headerState;
    this.$footerState = footerState;
    this.$isCompact = isCompact;
    this.$detailState = detailState;
    this.$theme = theme;
    this.$onCloseAction = onCloseAction;
    this.$onRetryAction = onRetryAction;
    this.$onBackAction = onBackAction;
    this.$onAction = onAction;
    this.$onProposedDepartureDateSelected = onProposedDepartureDateSelected;
    this.$onRentalTimeSelected = onRentalTimeSelected;
    this.$modifier = modifier;
    this.$titleRes = titleRes;
    this.$subtitleRes = subtitleRes;
    this.$iconRes = iconRes;
    this.$onCarmodelidhandler = onCarmodelidhandler;
  }

  /**
   * A composer that is not a ComposeContext, or a changed value that is not an Integer, throws
   * ClassCastException at the cast.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Forwards the captured arguments together with the composer and its change flags.
    return MapButtonsViewKt.showMapButtons(this.$statusBar, this.$headerState, this.$footerState, this.$isCompact, this.$detailState, this.$theme, this.$onCloseAction, this.$onRetryAction, this.$onBackAction, this.$onAction, this.$onProposedDepartureDateSelected, this.$onRentalTimeSelected, this.$modifier, this.$titleRes, this.$subtitleRes, this.$iconRes, this.$onCarmodelidhandler, (ComposeContext) composer, (Integer) changed);
  }
}
