// Stand-in for the Facebook SDK's GraphRequestBatch: callbacks holds the batch's completion callbacks.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public final class GraphRequestBatch {
    public final List<Object> callbacks = new ArrayList<>();
}
