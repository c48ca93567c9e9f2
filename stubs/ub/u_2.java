// Stand-in for Firebase's Qualified: a component type tagged with a qualifier annotation.
package ub;

import java.util.Objects;

public final class u_2<T> {
    private final Class<?> qualifier;
    private final Class<T> type;

    public u_2(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof u_2 && ((u_2<?>) o).qualifier == qualifier && ((u_2<?>) o).type == type;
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
