// Stand-in for Firebase's ComponentFactory: builds a component from the container.
package ub;

import androidx.appcompat.widget.n4_2;

public interface e_2<T> {
    T a(n4_2 container);
}
