/*
 * Property-less analytics event whose constructor fixes its type for requesting Google sign-in.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Google Sign In Requested
 */
public final class GoogleSignInRequested extends BaseEvent {
    public GoogleSignInRequested(){
        setEventType("Google Sign In Requested");
    }
}
