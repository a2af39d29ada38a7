package launch

import io.branch.referral.network.BranchRemoteInterface
import org.json.JSONObject

/**
 * A stand-in for Branch's servers, put in the place of the SDK's network (Branch.setBranchRemoteInterface): nothing
 * leaves this machine. Each session request is answered at once with the data of [link], the link the user
 * opened (null: a session without one); any other request gets an empty answer.
 */
class BranchStandIn(private val link: JSONObject?) : BranchRemoteInterface() {

    override fun doRestfulGet(url: String) = BranchResponse("{}", 200)

    override fun doRestfulPost(url: String, payload: JSONObject): BranchResponse {
        if (!url.endsWith("v1/open") && !url.endsWith("v1/install")) return doRestfulGet(url)
        val data = JSONObject(link?.toString() ?: "{}").put("+clicked_branch_link", link != null)
        val session = JSONObject()
            .put("session_id", "stand-in-session")
            .put("randomized_bundle_token", "stand-in-bundle")
            .put("randomized_device_token", "stand-in-device")
            .put("link", "https://app.example/branch")
            .put("data", data.toString())
        return BranchResponse(session.toString(), 200)
    }
}
