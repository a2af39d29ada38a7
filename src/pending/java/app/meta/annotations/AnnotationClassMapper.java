/*
 * Binds one fixed receiver. On each invoke it casts the argument to Annotations and returns
 * AnnotationLookup.findAnnotation for the receiver and that value; any other argument type fails
 * the cast.
 */
package app.meta.annotations;

import kotlin.jvm.functions.Function1;

class AnnotationClassMapper implements Function1 {
    private final tp.c_2 receiver;

    public AnnotationClassMapper(tp.c_2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object p1) {
        return AnnotationLookup.findAnnotation(this.receiver, (Annotations) p1);
    }
}
