/*
 * Binds one fixed receiver and maps each argument, cast to H_2, through AnnotationUtils.map
 * together with that receiver, returning the result unchanged.
 */
package app.meta.annotations;

import Uo.H_2;

import kotlin.jvm.functions.Function1;

class DescriptorMapper implements Function1 {
    private final Ro.i_2 receiver;

    public DescriptorMapper(Ro.i_2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object p1) {
        return AnnotationUtils.map(this.receiver, (H_2) p1);
    }
}
