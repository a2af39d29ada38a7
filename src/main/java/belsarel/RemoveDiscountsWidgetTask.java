/*
 * Both values are static finals created at class initialisation, so every caller of the getters
 * receives the same Plan and the same Belsarel object.
 */
package belsarel;

import com.amplitude.core.events.Plan;

/**
 * Holds the shared tracking plan and {@link Belsarel} instance.
 */
public abstract class RemoveDiscountsWidgetTask {
    private static final Plan taskInfo = new Plan("task/remove-discounts-widget", "android", "28", "2abe4a98-8bee-4a26-8a21-5694958faa66");
    private static final Belsarel event = new Belsarel();

    public static final Belsarel getEvent(){
        return event;
    }

    public static final Plan getTaskInfo(){
        return taskInfo;
    }
}
