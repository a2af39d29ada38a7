package app.graphql3;

import com.alratec.electricjuice.R;

/**
 * The milestone avatars' and the offer's animations by name; the first commit lacks their art, so each is the
 * plain placeholder animation.
 */
public final class MinevoIcon {

    private MinevoIcon() {
    }

    public static final int milestoneTotalCharge5000Kwh = R.raw.milestone_total_charge_5000kwh;
    public static final int milestoneLifetimeCo2Of1000Kg = R.raw.milestone_lifetime_co2_1000kg;
    public static final int selvoVio = R.raw.electro_animation;
}
