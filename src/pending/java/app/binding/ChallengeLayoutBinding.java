/*
 * View binding for a ScrollView layout split into brand, challenge and information zones. bind
 * finds the three zones by id in that order and returns a binding, or throws naming the first zone
 * id that is not found. There is no inflate method here, so it only binds a view that already
 * exists.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;

import com.stripe.android.stripe3ds2.views.BrandZoneView;
import com.stripe.android.stripe3ds2.views.ChallengeZoneView;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class ChallengeLayoutBinding implements ViewBinding {
    public final BrandZoneView brandZone;
    public final ChallengeZoneView challengeZone;
    public final InformationZoneView informationZone;
    private final ScrollView rootView;

    private ChallengeLayoutBinding(ScrollView rootView2, BrandZoneView brandZone2, ChallengeZoneView challengeZone2, InformationZoneView informationZone2) {
        this.rootView = rootView2;
        this.brandZone = brandZone2;
        this.challengeZone = challengeZone2;
        this.informationZone = informationZone2;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * rootView2 is cast to ScrollView only after all three zones are found, so a root of another
     * type throws ClassCastException at that point rather than earlier.
     */
    public static ChallengeLayoutBinding bind(View rootView2) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = Ids.brand_zone;
        BrandZoneView brandZoneView = (BrandZoneView) ViewBindings.findChildViewById(rootView2, id);
        if (brandZoneView != null) {
            id = Ids.challenge_zone;
            ChallengeZoneView challengeZoneView = (ChallengeZoneView) ViewBindings.findChildViewById(rootView2, id);
            if (challengeZoneView != null) {
                id = Ids.information_zone;
                InformationZoneView informationZoneView = (InformationZoneView) ViewBindings.findChildViewById(rootView2, id);
                if (informationZoneView != null) {
                    // Zones are passed to the constructor in brand, challenge, information order,
                    // matching the constructor's parameters.
                    return new ChallengeLayoutBinding((ScrollView) rootView2, brandZoneView, challengeZoneView, informationZoneView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
