/*
 * Declares the theme's tokens as extension properties on the companions of Color, Brush, TextStyle
 * and Dp, so a screen writes Color.accent or Dp.screenPadding without holding a theme object.
 * Every colour token returns one of five private constants, and dozens of names share each one, so
 * editing a constant recolours every name that returns it. Each Brush token wraps one colour, text
 * styles come in three tiers by size, and spacing and size tokens are fixed dp values. No getter
 * reads dark mode, configuration or any composition local, so each token gives the same value
 * wherever it is read.
 */
package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The design tokens the screens read, as plain values: dark ink on light surfaces, one accent. The widget's surface
// is dark with light content, and onTone (content on the darker charger-speed colours) is light.
private val Ink = Color(0xFF1B1B1F)
/**
 * These constants are private to this file, so other code reaches them only through the tokens
 * below. Surface also serves as content on coloured or dark fills: onAccent, onTone,
 * onTagBackground and widgetOnSurface return it.
 */
private val Surface = Color(0xFFFFFFFF)
/**
 * Accent marks selected and in-progress states: selectedBackground, selectedChipBackground,
 * progressIndicator, loadingIndicator, pagerIndicator, markerDot and notificationDot all return
 * it.
 */
private val Accent = Color(0xFF00796B)
/**
 * Besides the error-named tokens and dangerColor, Error reaches ThemeColors.error, negative,
 * restriction, escalated and chargeError through Color.error.
 */
private val Error = Color(0xFFB3261E)
/**
 * loadingOverlay is the only token that returns Overlay. PricingColors.overlay builds an equal
 * colour of its own.
 */
private val Overlay = Color(0xFF000000)

/**
 * A getter runs on each read but only hands back a stored constant, so two reads of one token are
 * always equal. accent, accentColor, accentTrack, highlight and highlightSurface are all the same
 * Accent.
 */
val Color.Companion.accent: Color get() = Accent
val Color.Companion.accentColor: Color get() = Accent
/**
 * accentText and textAccent return Ink, not Accent.
 */
val Color.Companion.accentText: Color get() = Ink
val Color.Companion.accentTrack: Color get() = Accent
val Color.Companion.actionContent: Color get() = Ink
val Color.Companion.actionIconContent: Color get() = Ink
val Color.Companion.activeInputBackground: Color get() = Surface
val Color.Companion.alertBackground: Color get() = Surface
val Color.Companion.backBarBackground: Color get() = Surface
val Color.Companion.background: Color get() = Surface
val Color.Companion.backgroundPrimary: Color get() = Surface
val Color.Companion.badgeBackground: Color get() = Surface
val Color.Companion.badgeBackgroundColor: Color get() = Surface
val Color.Companion.badgeIconColor: Color get() = Ink
val Color.Companion.black100pct: Color get() = Ink
val Color.Companion.black60pct: Color get() = Ink
/**
 * border, divider, dividerLine, outline, outlineColor and selectedBorder all return Ink, the same
 * value as primary text. Lines and text share one tone until one of these tokens is pointed at
 * another constant.
 */
val Color.Companion.border: Color get() = Ink
val Color.Companion.brandPrimary: Color get() = Ink
val Color.Companion.capsuleContent: Color get() = Ink
val Color.Companion.cardBackground: Color get() = Surface
val Color.Companion.chipBackground: Color get() = Surface
val Color.Companion.chipSurface: Color get() = Surface
val Color.Companion.chipText: Color get() = Ink
val Color.Companion.closeBarBackground: Color get() = Surface
/**
 * Each token is an extension, so it resolves only inside package theme or where it is imported by
 * name. A call site outside the package needs an import of theme.color to use Color.color.
 */
val Color.Companion.color: Color get() = Ink
val Color.Companion.contentAlternate: Color get() = Ink
val Color.Companion.contentColor: Color get() = Ink
val Color.Companion.contentPrimary: Color get() = Ink
val Color.Companion.contentText: Color get() = Ink
val Color.Companion.contrastOn: Color get() = Ink
val Color.Companion.creditText: Color get() = Ink
val Color.Companion.dangerColor: Color get() = Error
val Color.Companion.defaultContent: Color get() = Ink
val Color.Companion.divider: Color get() = Ink
val Color.Companion.dividerLine: Color get() = Ink
val Color.Companion.error: Color get() = Error
val Color.Companion.errorColor: Color get() = Error
val Color.Companion.errorContent: Color get() = Error
val Color.Companion.errorIconTint: Color get() = Error
val Color.Companion.errorText: Color get() = Error
val Color.Companion.errorTextColor: Color get() = Error
/**
 * Package tokens has same-named properties that return fabContainerColor and the two inactiveFab
 * tokens, so a change here reaches both.
 */
val Color.Companion.fabContainerColor: Color get() = Surface
val Color.Companion.foreground: Color get() = Ink
val Color.Companion.headerBackground: Color get() = Surface
val Color.Companion.headerContent: Color get() = Ink
val Color.Companion.highlight: Color get() = Accent
val Color.Companion.highlightSurface: Color get() = Accent
val Color.Companion.hintContent: Color get() = Ink
val Color.Companion.iconColor: Color get() = Ink
val Color.Companion.iconMuted: Color get() = Ink
val Color.Companion.iconNeutral: Color get() = Ink
val Color.Companion.iconPrimary: Color get() = Ink
val Color.Companion.iconTint: Color get() = Ink
val Color.Companion.inactiveFabBackground: Color get() = Surface
val Color.Companion.inactiveFabForeground: Color get() = Ink
val Color.Companion.infoBackground: Color get() = Surface
val Color.Companion.inputBackground: Color get() = Surface
val Color.Companion.issueStatusColor: Color get() = Ink
val Color.Companion.itemBackground: Color get() = Surface
val Color.Companion.itemContent: Color get() = Ink
val Color.Companion.labelColor: Color get() = Ink
val Color.Companion.labelPrimary: Color get() = Ink
val Color.Companion.labelText: Color get() = Ink
val Color.Companion.linkTextColor: Color get() = Ink
val Color.Companion.listItemBackground: Color get() = Surface
val Color.Companion.loadingIndicator: Color get() = Accent
val Color.Companion.loadingOverlay: Color get() = Overlay
val Color.Companion.markerDot: Color get() = Accent
val Color.Companion.menuBackground: Color get() = Surface
val Color.Companion.menuText: Color get() = Ink
val Color.Companion.muted: Color get() = Ink
val Color.Companion.mutedContent: Color get() = Ink
val Color.Companion.navigationIcon: Color get() = Ink
val Color.Companion.neutral: Color get() = Ink
/**
 * neutral10 returns the light Surface and neutral100 the dark Ink.
 */
val Color.Companion.neutral10: Color get() = Surface
val Color.Companion.neutral100: Color get() = Ink
val Color.Companion.notificationDot: Color get() = Accent
val Color.Companion.onAccent: Color get() = Surface
val Color.Companion.onAlert: Color get() = Ink
val Color.Companion.onSurface: Color get() = Ink
val Color.Companion.onTagBackground: Color get() = Surface
val Color.Companion.onTone: Color get() = Surface
val Color.Companion.optionBackground: Color get() = Surface
val Color.Companion.optionContentColor: Color get() = Ink
val Color.Companion.optionText: Color get() = Ink
val Color.Companion.outline: Color get() = Ink
val Color.Companion.outlineColor: Color get() = Ink
val Color.Companion.pagerIndicator: Color get() = Accent
/**
 * placeholder and skeleton return Surface, the colour of screen and card backgrounds.
 * Palette.loadingGrey is a separate literal.
 */
val Color.Companion.placeholder: Color get() = Surface
val Color.Companion.previewBackground: Color get() = Surface
val Color.Companion.primaryContent: Color get() = Ink
val Color.Companion.primaryText: Color get() = Ink
val Color.Companion.progressIndicator: Color get() = Accent
val Color.Companion.routeLine: Color get() = Ink
val Color.Companion.screenBackground: Color get() = Surface
val Color.Companion.searchBarBackground: Color get() = Surface
val Color.Companion.secondaryColor: Color get() = Ink
val Color.Companion.secondaryContent: Color get() = Ink
val Color.Companion.secondaryText: Color get() = Ink
/**
 * Selected fills use Accent, while selectedBorder outlines in Ink.
 */
val Color.Companion.selectedBackground: Color get() = Accent
val Color.Companion.selectedBorder: Color get() = Ink
val Color.Companion.selectedChipBackground: Color get() = Accent
val Color.Companion.sheetBackground: Color get() = Surface
val Color.Companion.sheetBackgroundSecondary: Color get() = Surface
val Color.Companion.skeleton: Color get() = Surface
val Color.Companion.sparkBackground: Color get() = Surface
val Color.Companion.statusHint: Color get() = Ink
val Color.Companion.statusText: Color get() = Ink
val Color.Companion.subtitleColor: Color get() = Ink
val Color.Companion.surface: Color get() = Surface
val Color.Companion.surfaceBackground: Color get() = Surface
val Color.Companion.surfaceColor: Color get() = Surface
val Color.Companion.surfaceContent: Color get() = Ink
val Color.Companion.tagBackground: Color get() = Surface
val Color.Companion.textAccent: Color get() = Ink
val Color.Companion.textColor: Color get() = Ink
val Color.Companion.textDisabled: Color get() = Ink
val Color.Companion.textError: Color get() = Error
val Color.Companion.textPrimary: Color get() = Ink
val Color.Companion.textSecondary: Color get() = Ink
val Color.Companion.titleColor: Color get() = Ink
/**
 * topBarBackground, headerBackground, backBarBackground and closeBarBackground return Surface, and
 * their content and title tokens return Ink.
 */
val Color.Companion.topBarBackground: Color get() = Surface
val Color.Companion.topBarContent: Color get() = Ink
val Color.Companion.topBarTitle: Color get() = Ink
val Color.Companion.white: Color get() = Surface
val Color.Companion.widgetOnSurface: Color get() = Surface
val Color.Companion.widgetSurface: Color get() = Ink

/**
 * SolidColor paints a single colour over the whole area, so each Brush here is a flat fill:
 * boltGradient and fieldBackground with Surface, checkedSwitchTrack with Accent.
 */
val Brush.Companion.boltGradient: Brush get() = SolidColor(Surface)
val Brush.Companion.checkedSwitchTrack: Brush get() = SolidColor(Accent)
val Brush.Companion.fieldBackground: Brush get() = SolidColor(Surface)

/**
 * Each TextStyle getter builds a new TextStyle on every read and sets only fontSize and sometimes
 * fontWeight. Colour, font family and line height stay unspecified in the style. The tiers are 12
 * sp regular, 16 sp regular or SemiBold, and 20 sp Bold, and every 20 sp style here is Bold.
 */
val TextStyle.Companion.accentStyle: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
val TextStyle.Companion.amountStyle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.badgeText: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.body: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.bodyBold: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
val TextStyle.Companion.bodyEmphasis: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
val TextStyle.Companion.bodyEmphasized: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
/**
 * bodyM is regular weight while bodyMedium is SemiBold, both at 16 sp.
 */
val TextStyle.Companion.bodyM: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.bodyMedium: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
val TextStyle.Companion.bodyPrimary: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.bodyRegular: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.bodySecondary: TextStyle get() = TextStyle(fontSize = 16.sp)
/**
 * bodySmall is the only body style at 12 sp.
 */
val TextStyle.Companion.bodySmall: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.bodyStyle: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.bodyText: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.button: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
/**
 * buttonLabel is 12 sp regular, while button and buttonText are 16 sp SemiBold.
 */
val TextStyle.Companion.buttonLabel: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.buttonText: TextStyle get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
val TextStyle.Companion.caption: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.captionStyle: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.cardTitle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.chipLabel: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.currencyStyle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
/**
 * dialogSubtitle has exactly dialogTitle's style, 20 sp Bold. itemSubtitle, subtitle and
 * subtitleStyle match their titles the same way.
 */
val TextStyle.Companion.dialogSubtitle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.dialogTitle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
/**
 * errorTextStyle carries no colour, so error text takes its colour from a colour token such as
 * Color.errorText.
 */
val TextStyle.Companion.errorTextStyle: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.footnote: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.header6: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headerStyle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headerText: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headerTitle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.heading: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headingLarge: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headingSmall: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headingStyle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headline: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.headlineStyle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.inputStyle: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.inputText: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.itemAmount: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.itemDetail: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.itemDetails: TextStyle get() = TextStyle(fontSize = 12.sp)
/**
 * itemSubtitle and itemTitle are 20 sp Bold, while itemDetail and itemDetails are 12 sp.
 */
val TextStyle.Companion.itemSubtitle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.itemTitle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.label: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.labelStyle: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.labelText: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.listHeading: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.logoText: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.optionLabel: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.optionText: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.primary: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.registrationText: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.secondary: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.sectionHeader: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.sparkBody: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.sparkCaption: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.sparkHeading: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.statLabel: TextStyle get() = TextStyle(fontSize = 12.sp)
val TextStyle.Companion.statValue: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
/**
 * style and textStyle are the 16 sp regular body size under generic names.
 */
val TextStyle.Companion.style: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.subtitle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.subtitleStyle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.textStyle: TextStyle get() = TextStyle(fontSize = 16.sp)
val TextStyle.Companion.title: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.titleM: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.titleStyle: TextStyle get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val TextStyle.Companion.valueStyle: TextStyle get() = TextStyle(fontSize = 16.sp)

/**
 * Each Dp token holds its own fixed value, so tokens that are equal today, such as contentPadding
 * and screenPadding at 16 dp, change independently. Most values are 4, 8, 16 or 24 dp; the others
 * are 1, 2, 12, 48, 56 and 160 dp.
 */
val Dp.Companion.alertPadding: Dp get() = 16.dp
val Dp.Companion.badgeSize: Dp get() = 24.dp
val Dp.Companion.baseIconSize: Dp get() = 24.dp
val Dp.Companion.borderThin: Dp get() = 1.dp
val Dp.Companion.borderWidth: Dp get() = 1.dp
val Dp.Companion.bottomPadding: Dp get() = 24.dp
val Dp.Companion.buttonContentSpacing: Dp get() = 8.dp
val Dp.Companion.buttonPadding: Dp get() = 8.dp
val Dp.Companion.buttonSpacing: Dp get() = 8.dp
val Dp.Companion.buttonsPadding: Dp get() = 8.dp
val Dp.Companion.capsuleElevation: Dp get() = 2.dp
val Dp.Companion.cardContentSpacing: Dp get() = 8.dp
val Dp.Companion.cardPadding: Dp get() = 8.dp
val Dp.Companion.cardRowSpacing: Dp get() = 8.dp
val Dp.Companion.cardTextSpacing: Dp get() = 8.dp
/**
 * checkIconSize, collapsedSearchBarSize, featureIconSize, iconContainerSize, imageSize and
 * logoSize are 48 dp, twice the 24 dp icon size.
 */
val Dp.Companion.checkIconSize: Dp get() = 48.dp
val Dp.Companion.collapsedSearchBarSize: Dp get() = 48.dp
val Dp.Companion.columnSpacing: Dp get() = 8.dp
val Dp.Companion.connectorIconSize: Dp get() = 24.dp
val Dp.Companion.contentBottomPadding: Dp get() = 24.dp
val Dp.Companion.contentHorizontalPadding: Dp get() = 16.dp
val Dp.Companion.contentInset: Dp get() = 4.dp
/**
 * ItemList uses contentPadding twice, as the padding around the list and as the gap between its
 * rows, so changing it moves both.
 */
val Dp.Companion.contentPadding: Dp get() = 16.dp
val Dp.Companion.contentSpacing: Dp get() = 8.dp
val Dp.Companion.defaultBadgeSize: Dp get() = 24.dp
val Dp.Companion.defaultIconSize: Dp get() = 24.dp
val Dp.Companion.defaultPadding: Dp get() = 16.dp
val Dp.Companion.defaultSpacing: Dp get() = 8.dp
val Dp.Companion.detailSpacing: Dp get() = 8.dp
val Dp.Companion.edgePadding: Dp get() = 16.dp
val Dp.Companion.errorIconSize: Dp get() = 24.dp
val Dp.Companion.featureIconSize: Dp get() = 48.dp
val Dp.Companion.gapDefault: Dp get() = 4.dp
val Dp.Companion.horizontalPadding: Dp get() = 16.dp
val Dp.Companion.iconButtonSize: Dp get() = 24.dp
val Dp.Companion.iconContainerSize: Dp get() = 48.dp
val Dp.Companion.iconMedium: Dp get() = 24.dp
/**
 * iconPadding, iconSpacing and iconTextSpacing are 24 dp, the same as the icon sizes and three
 * times the 8 dp default spacing.
 */
val Dp.Companion.iconPadding: Dp get() = 24.dp
val Dp.Companion.iconSize: Dp get() = 24.dp
val Dp.Companion.iconSizeSmall: Dp get() = 24.dp
val Dp.Companion.iconSpacing: Dp get() = 24.dp
val Dp.Companion.iconTextSpacing: Dp get() = 24.dp
val Dp.Companion.imageSize: Dp get() = 48.dp
val Dp.Companion.infoIconSize: Dp get() = 24.dp
/**
 * At 56 dp, inputFieldHeight is the largest value here after tileWidth's 160 dp.
 */
val Dp.Companion.inputFieldHeight: Dp get() = 56.dp
val Dp.Companion.itemIconSize: Dp get() = 24.dp
/**
 * This token is named dp, so Dp.dp gives 24 dp. It does not clash with the Int.dp extension, whose
 * receiver is an Int, so 24.dp still means 24 dp.
 */
val Dp.Companion.dp: Dp get() = 24.dp
val Dp.Companion.itemPadding: Dp get() = 8.dp
val Dp.Companion.itemSpacing: Dp get() = 8.dp
val Dp.Companion.limitCardSpacing: Dp get() = 8.dp
val Dp.Companion.listContentPadding: Dp get() = 8.dp
val Dp.Companion.listItemSpacing: Dp get() = 8.dp
val Dp.Companion.listPadding: Dp get() = 8.dp
val Dp.Companion.listSpacing: Dp get() = 8.dp
val Dp.Companion.logoSize: Dp get() = 48.dp
val Dp.Companion.medium: Dp get() = 16.dp
val Dp.Companion.paddingDefault: Dp get() = 16.dp
val Dp.Companion.paddingLarge: Dp get() = 24.dp
val Dp.Companion.pageSpacing: Dp get() = 24.dp
val Dp.Companion.pagerSpacing: Dp get() = 24.dp
val Dp.Companion.progressIndicatorSize: Dp get() = 24.dp
/**
 * progressStrokeWidth, strokeWidth, borderThin, borderWidth and thinBorder are all 1 dp.
 */
val Dp.Companion.progressStrokeWidth: Dp get() = 1.dp
val Dp.Companion.rowHorizontalPadding: Dp get() = 8.dp
val Dp.Companion.screenBottomPadding: Dp get() = 16.dp
val Dp.Companion.screenHorizontalPadding: Dp get() = 16.dp
val Dp.Companion.screenMargin: Dp get() = 16.dp
val Dp.Companion.screenPadding: Dp get() = 16.dp
val Dp.Companion.screenSpacing: Dp get() = 16.dp
val Dp.Companion.searchIconSize: Dp get() = 24.dp
val Dp.Companion.sectionSpacing: Dp get() = 24.dp
/**
 * sheetCornerRadius is a bare Dp of 16 dp, the same radius that AppShapes.surface builds into its
 * own shape.
 */
val Dp.Companion.sheetCornerRadius: Dp get() = 16.dp
val Dp.Companion.smallSpacing: Dp get() = 4.dp
val Dp.Companion.socialsSpacing: Dp get() = 8.dp
val Dp.Companion.spaceBase: Dp get() = 16.dp
val Dp.Companion.spaceDouble: Dp get() = 24.dp
val Dp.Companion.spacing: Dp get() = 8.dp
val Dp.Companion.spacingLarge: Dp get() = 24.dp
val Dp.Companion.spacingMedium: Dp get() = 8.dp
/**
 * contentInset, gapDefault, smallSpacing, spacingSmall, spacingTiny, spacingXs and x4 are 4 dp,
 * and x12 is the only 12 dp token in this group.
 */
val Dp.Companion.spacingSmall: Dp get() = 4.dp
val Dp.Companion.spacingTiny: Dp get() = 4.dp
val Dp.Companion.spacingXs: Dp get() = 4.dp
val Dp.Companion.standardPadding: Dp get() = 16.dp
val Dp.Companion.standardSpacing: Dp get() = 8.dp
val Dp.Companion.strokeWidth: Dp get() = 1.dp
val Dp.Companion.surfacePadding: Dp get() = 16.dp
val Dp.Companion.thinBorder: Dp get() = 1.dp
val Dp.Companion.tileWidth: Dp get() = 160.dp
val Dp.Companion.x4: Dp get() = 4.dp
val Dp.Companion.x12: Dp get() = 12.dp
/**
 * LargeButtonWidth begins with a capital letter, unlike every other token. Kotlin names are
 * case-sensitive, so call sites must spell it exactly so.
 */
val Dp.Companion.LargeButtonWidth: Dp get() = 16.dp
