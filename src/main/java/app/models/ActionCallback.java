/*
 * Two void, no-argument notifications, onConfirm and onDismiss, which every implementer must
 * supply.
 */
package app.models;

public interface ActionCallback {
    void onConfirm();

    void onDismiss();
}
