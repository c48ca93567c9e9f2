// Stand-in for Firebase's Qualified: a component type tagged with a qualifier annotation.
package com.google.firebase.components;

import java.util.Objects;

/**
 * Equal only for the same qualifier and type classes, so it can key the component map.
 */
public final class Qualified<T> {
    private final Class<?> qualifier;
    private final Class<T> type;

    public Qualified(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified<?>) o).qualifier == qualifier && ((Qualified<?>) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public String toString() {
        return "@" + qualifier.getSimpleName() + " " + type.getName();
    }
}
