/*
 * Holds one o_2, built at class load from ModalSheetContent.instance with key 118469142.
 */
package app.ui.components;

import E0.c_2;

import Fo.o_2;

public final class ModalSheetSingletons {
    public static final ModalSheetSingletons instance = new ModalSheetSingletons();
    private static o_2 modalSheetContent = c_2.c(118469142, false, ModalSheetContent.instance);

    public final o_2 getModalSheetContent() {
        return modalSheetContent;
    }
}
