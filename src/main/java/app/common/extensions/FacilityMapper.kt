/*
 * Maps each Amenity constant to a drawable icon id and, from composable code, to a localized
 * display label. Both functions use a when with no else branch, so a new Amenity constant stops
 * compilation until each function gets a branch for it.
 */
package app.common.extensions

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.charging6.Amenity
import app.graphql3.CarStringResources
import app.resources2.ResourceIds

/**
 * Map an [Amenity] to its icon.
 *
 * @return The drawable resource for the amenity.
 */
@DrawableRes
fun Amenity.facilityIconRes(): Int =
    when (this) {
        // Icons come from CarStringResources while labels come from ResourceIds, so keep each
        // branch here paired with the same constant in label().
        Amenity.Entertainment -> CarStringResources.ic_amenity_entertainment
        Amenity.FoodDrink -> CarStringResources.ic_amenity_food_drink
        Amenity.FreeParking -> CarStringResources.ic_amenity_free_parking
        Amenity.Lighting -> CarStringResources.ic_amenity_lighting
        Amenity.Lodging -> CarStringResources.ic_amenity_lodging
        Amenity.Nature -> CarStringResources.ic_amenity_nature
        Amenity.PhoneSignal -> CarStringResources.ic_amenity_phone_signal
        Amenity.Retail -> CarStringResources.ic_amenity_retail
        Amenity.Sheltered -> CarStringResources.ic_amenity_sheltered
        Amenity.Toilets -> CarStringResources.ic_amenity_toilets
        Amenity.Transport -> CarStringResources.ic_amenity_transport
    }

/**
 * Map an [Amenity] constant to a localized label.
 *
 * @return A localized display string for the amenity.
 */
@Composable
fun Amenity.label(): String =
    stringResource(
        when (this) {
            // This when only picks a string resource id; stringResource then resolves it with the
            // current composition's resources, which is why label() must be called from a
            // composable.
            Amenity.Entertainment -> ResourceIds.amenity_entertainment
            Amenity.FoodDrink -> ResourceIds.amenity_food_drink
            Amenity.FreeParking -> ResourceIds.amenity_free_parking
            Amenity.Lighting -> ResourceIds.amenity_lighting
            Amenity.Lodging -> ResourceIds.amenity_lodging
            Amenity.Nature -> ResourceIds.amenity_nature
            Amenity.PhoneSignal -> ResourceIds.amenity_phone_signal
            Amenity.Retail -> ResourceIds.amenity_retail
            Amenity.Sheltered -> ResourceIds.amenity_sheltered
            Amenity.Toilets -> ResourceIds.amenity_toilets
            Amenity.Transport -> ResourceIds.amenity_transport
        },
    )
