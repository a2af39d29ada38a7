/*
 * Property-less analytics event whose constructor fixes its type for a newly created password.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Authentication Password Created
 */
public final class AuthenticationPasswordCreated extends BaseEvent {
    public AuthenticationPasswordCreated(){
        setEventType("Authentication Password Created");
    }
}
