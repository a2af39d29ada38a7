/*
 * Builds eight o_2 values when the class loads by passing each stateless content singleton to
 * c_2.c, together with a fixed int key and false. The results are kept in static fields.
 */
package minevo;

import E0.c_2;

import Fo.o_2;

/* compiled from: MyElectrocardsView.kt */
public final class ElectrocardsViewSingletons {
    public static final ElectrocardsViewSingletons INSTANCE = new ElectrocardsViewSingletons();
    
    private static o_2 lambda1 = c_2.c(-1941731610, false, Icon.INSTANCE);
    private static o_2 lambda2 = c_2.c(-41505527, false, FirstText.INSTANCE);
    private static o_2 lambda3 = c_2.c(-2110598162, false, SecondText.INSTANCE);
    private static o_2 lambda4 = c_2.c(1603983640, false, Image.INSTANCE);
    private static o_2 lambda5 = c_2.c(-889523031, false, Content.INSTANCE);
    private static o_2 lambda6 = c_2.c(-1688727709, false, StatePreview.INSTANCE);
    private static o_2 lambda7 = c_2.c(-1101247791, false, Selector.INSTANCE);
    private static o_2 lambda8 = c_2.c(-439263138, false, Panel.INSTANCE);

    /**
     * Each getter returns its static field; the fields are assigned only at declaration here, so
     * repeated calls return the same object.
     */
    public final o_2 getLambda1() {
        return lambda1;
    }

    public final o_2 getLambda2() {
        return lambda2;
    }

    public final o_2 getLambda3() {
        return lambda3;
    }

    public final o_2 getLambda4() {
        return lambda4;
    }
}
