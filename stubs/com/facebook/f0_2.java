// Stand-in for the Facebook SDK's GraphRequestBatch: f holds the batch's completion entries.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public final class f0_2 {
    public final List<Object> f = new ArrayList<>();
}
