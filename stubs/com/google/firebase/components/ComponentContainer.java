// Stand-in for Firebase's ComponentContainer: components looked up by their qualified type.
package com.google.firebase.components;

import java.util.Map;

/**
 * Looks up components in a fixed map; a missing one throws IllegalArgumentException.
 */
public class ComponentContainer {
    private final Map<Qualified<?>, Object> components;

    public ComponentContainer(Map<Qualified<?>, Object> components) {
        this.components = components;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Qualified<T> qualified) {
        Object component = components.get(qualified);
        if (component == null) {
            throw new IllegalArgumentException("No component registered for " + qualified);
        }
        return (T) component;
    }
}
