/*
 * Mutable holder for in-app message display state: a b_2 prompt value, the id of the message
 * showing, the last dismissal time and a paused flag. Each field has a plain getter and setter
 * with no checks or synchronisation. The object fields start as null, and paused starts false.
 */
package app.inappmessage;

import com.onesignal.inAppMessages.internal.prompt.impl.b_2;

public final class InAppState {
    private b_2 currentPrompt;
    private String inAppMessageIdShowing;
    private Long lastTimeInAppDismissed;
    private boolean paused;

    public final b_2 getCurrentPrompt() {
        return this.currentPrompt;
    }

    public final String getInAppMessageIdShowing() {
        return this.inAppMessageIdShowing;
    }

    public final Long getLastTimeInAppDismissed() {
        return this.lastTimeInAppDismissed;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final void setCurrentPrompt(b_2 currentPrompt) {
        this.currentPrompt = currentPrompt;
    }

    public final void setInAppMessageIdShowing(String inAppMessageIdShowing) {
        this.inAppMessageIdShowing = inAppMessageIdShowing;
    }

    public final void setLastTimeInAppDismissed(Long lastTimeInAppDismissed) {
        this.lastTimeInAppDismissed = lastTimeInAppDismissed;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
}
