package app.account

import app.auth2.AvatarType
import app.auth2.UserDashboardUseCase
import app.user.CurrentAccountIdRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J09 the avatars' milestones from the backend stand-in's data for the driver: the EV, the charges and the lab switched
 * on unlock theirs; the charges' operators counted once each, the lifetime kWh and CO2 give the tiers' progress.
 */
@RunWith(RobolectricTestRunner::class)
class CollectableAvatarsTest {

    @Test
    fun theDriversMilestonesFollowTheirVehiclesChargesLabsAndStats() = AccountTestKoin().use { k ->
        k.signIn("driver@example.com", "Password1!")
        k.koin.get<CurrentAccountIdRepository>().setAccountId("1")
        val milestones = runBlocking { k.koin.get<UserDashboardUseCase>().getDashboardFlow().first() }
            .getOrThrow().associateBy { it.milestone }

        assertFalse(milestones.getValue(AvatarType.ADDED_EV).locked)
        assertFalse(milestones.getValue(AvatarType.EV_CHARGED).locked)
        assertFalse(milestones.getValue(AvatarType.EXPERIMENTAL_LAB).locked)
        // two charges, both with one operator: one of five
        assertEquals(0.2f, milestones.getValue(AvatarType.UNIQUE_CHARGE_OPERATOR_5).progress!!, 1e-6f)
        // 120.5 kWh charged before, a fifth of it saved in kg of CO2
        assertEquals(120.5f / 250, milestones.getValue(AvatarType.TOTAL_CHARGE_250KWH).progress!!, 1e-4f)
        assertEquals(24.1f / 50, milestones.getValue(AvatarType.LIFETIME_CO2_50KG).progress!!, 1e-4f)
        assertTrue(milestones.getValue(AvatarType.LIFETIME_CO2_50KG).locked)
    }
}
