package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.SubmitLocationPhotosOperation;

import java.util.List;

/**
 * Selection for submitLocationPhotos. It sends "chargingLocation" and "photos" and reads back only
 * success.
 */
public final class SubmitLocationPhotosSelections {
    public static final SubmitLocationPhotosSelections INSTANCE = new SubmitLocationPhotosSelections();

    private static final List<i6.q_2> successFields = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    /**
     * getChargingLocation4 and getPhotos from CommonFields are paired with strings of the same
     * base name.
     */
    private static final List<i6.q_2> submitLocationPhotosFields = qo.v_2.e(new i6.q_2.a_2("submitLocationPhotos", SubmitLocationPhotosOperation.Companion.getOperationType()).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(CommonFields.Companion.getChargingLocation4()).b(new i6.y_2("chargingLocation")).a(), new i6.n_2.a_2(CommonFields.Companion.getPhotos()).b(new i6.y_2("photos")).a()})).d(successFields).b());

    private SubmitLocationPhotosSelections() {
    }

    public final List getSubmitLocationPhotosSelections() {
        return submitLocationPhotosFields;
    }
}
