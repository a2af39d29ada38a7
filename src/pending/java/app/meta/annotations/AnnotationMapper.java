/*
 * Shared Function1 that casts its argument to Annotations and returns
 * AnnotationLookup.listAnnotations for it; any other argument type fails the cast.
 */
package app.meta.annotations;

import kotlin.jvm.functions.Function1;

class AnnotationMapper implements Function1 {
    public static final AnnotationMapper INSTANCE = new AnnotationMapper();

    public AnnotationMapper() {
    }

    @Override
    public Object invoke(Object p1) {
        return AnnotationLookup.listAnnotations((Annotations) p1);
    }
}
