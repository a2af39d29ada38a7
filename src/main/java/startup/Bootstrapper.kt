package startup

import android.app.Application
import io.branch.referral.Branch

/**
 * App's last start step, after AppStarter: it creates the Branch instance whose sessions
 * MainActivity opens (BranchDeepLinkHandler), as Branch asks of the application.
 */
object Bootstrapper {
    fun start(application: Application) {
        Branch.getAutoInstance(application)
    }
}
