package io.branch.referral

import android.app.Application
import io.branch.referral.network.BranchRemoteInterface

/**
 * Branch keeps one instance per process, made for the first App that asks; each Robolectric test starts a new App,
 * so a test that opens a Branch session makes the instance anew for its own App (the SDK's package-private
 * shutDown), with its network put in the given stand-in's hands.
 */
internal fun branchFor(app: Application, network: BranchRemoteInterface): Branch {
    Branch.shutDown()
    return Branch.getAutoInstance(app).also { it.setBranchRemoteInterface(network) }
}
