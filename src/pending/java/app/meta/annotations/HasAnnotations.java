/*
 * Marks a type that exposes its Annotations through a single getter.
 */
package app.meta.annotations;

public interface HasAnnotations {
    Annotations getAnnotations();
}
