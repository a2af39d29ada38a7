/*
 * Turns the repository's feature list into per-feature access results and card view states.
 * observeFeature reads the repository only when a user token exists and otherwise works on an
 * empty list, while toViewStates keeps visible, known items and formats their texts. Both paths
 * match an enum id against an item id.
 */
package app.solveren

import app.analytics2.StringFormatter
import app.auth2.UserSessionChecker
import app.common.extensions.anyMatch
import app.repository.cache.CacheStrategyRepository
import app.strings.TranslationKey
import experiments.DorbeLorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import result.Result
import result.Results

/**
 * [DorbeLorInteractor] manages experimental feature toggles by checking authentication status
 * and fetching feature states.
 */
class DorbeLorInteractor(
  private val getUserIsAuthenticatedUseCase: UserSessionChecker,
  private val dorbeLorHandler: CacheStrategyRepository,
  private val electroResources: StringFormatter,
) {
  /**
   * id is compared with DorbeLorItem ids, and fromId returns null for any id not listed
   * here.
   */
  enum class DorbeLorFeature(val id: String) {
    RFID_PREVIEW("rfid_preview"),
    IN_APP_CHARGING("iac_tester"),
    PLUG_AND_CHARGE("pnc_tester"),
    MAP_STYLE("map_style");

    /**
     * Returns the Subtitle-named key, and toViewStates uses it for the card's subtitle.
     */
    val titleResource: TranslationKey
      get() =
        when (this) {
          RFID_PREVIEW -> TranslationKey.DorbeLorCardRfidPreviewSubtitle
          IN_APP_CHARGING -> TranslationKey.DorbeLorCardIacTesterSubtitle
          PLUG_AND_CHARGE -> TranslationKey.DorbeLorCardPncTesterSubtitle
          MAP_STYLE -> TranslationKey.DorbeLorCardMapStyleSubtitle
        }

    val subtitleResource: TranslationKey
      get() =
        when (this) {
          RFID_PREVIEW -> TranslationKey.DorbeLorCardRfidPreviewTitle
          IN_APP_CHARGING -> TranslationKey.DorbeLorCardIacTesterTitle
          PLUG_AND_CHARGE -> TranslationKey.DorbeLorCardPncTesterTitle
          MAP_STYLE -> TranslationKey.DorbeLorCardMapStyleTitle
        }

    companion object {
      /**
       * Scans all entries in order, so an id with no matching entry, such as "unknown", gives
       * null.
       */
      fun fromId(value: String): DorbeLorFeature? =
        values().firstOrNull { it.id == value }
    }
  }

  /**
   * Emits one result per upstream result, and transformLatest drops any unfinished emission when a
   * newer one arrives.
   */
  fun observeFeature(
    feature: DorbeLorFeature,
  ): Flow<Result<AccessType>> =
    if (getUserIsAuthenticatedUseCase.hasUserToken()) {
      dorbeLorHandler.observeCacheFirst()
    } else {
      // Without a token this single success with no items yields an AccessType whose visibility
      // and enabled flags are false.
      flowOf(Results.success(emptyList()))
    }.transformLatest { result ->
      if (result.isSuccess()) {
        val items = result.getOrThrow()
        // A feature with no entry in the map counts as false.
        val hasEnabledFeature =
          defaultFeatureStates()[feature] ?: false
        val isVisible = items.anyMatch { it.id == feature.id }
        // Only the first item with the feature's id counts, and when none matches the feature
        // reads as disabled.
        val isEnabled = items.firstOrNull { it.id == feature.id }?.isUserEnabled ?: false
        emitAll(flowOf(Results.success(AccessType(hasEnabledFeature, isVisible, isEnabled))))
      } else if (result.isFailure()) {
        emitAll(flowOf(Results.failure(result.getException())))
      } else {
        // Any result that is neither success nor failure is reported as loading.
        emitAll(flowOf(Results.loading()))
      }
    }

  fun onFeatureSelected(feature: DorbeLorFeature) {
  }

  /**
   * Keeps input order, and items whose id fromId does not know are skipped rather than failing the
   * call.
   */
  fun toViewStates(items: List<DorbeLorItem>): List<DorbeLorFeatureItemViewState> =
    items.filterDisabledFeatures(disabledFeatureIds)
      .filter {
        it.isVisible
      }
      .mapNotNull { item ->
        val feature = DorbeLorFeature.fromId(item.id) ?: return@mapNotNull null

        // The title comes from subtitleResource and the subtitle from titleResource, so each shows
        // the key named after it.
        DorbeLorFeatureItemViewState(
          feature = feature,
          isEnabled = item.isUserEnabled,
          isConfigurable = item.isConfigurable,
          title = electroResources.format(feature.subtitleResource),
          subtitle = electroResources.format(feature.titleResource),
          optInText = electroResources.format(TranslationKey.DorbeLorCardOptInCta),
          enabledVisibilityMessage = electroResources.format(
            TranslationKey.DorbeLorCardVisibilityMessage
          ),
        )
      }

  private fun defaultFeatureStates(): Map<DorbeLorFeature, Boolean> =
    mapOf()

  /**
   * Computed once at construction: each feature mapped to false adds its id, so {MAP_STYLE: false}
   * gives ["map_style"].
   */
  private val disabledFeatureIds: List<String> =
    defaultFeatureStates()
      .mapNotNull { (feature, isEnabled) ->
        feature.takeUnless { isEnabled }?.id
      }
}
