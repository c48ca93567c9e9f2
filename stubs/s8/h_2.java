// Stand-in for ExoPlayer's Subtitle: cues indexed by event time.
package s8;

import java.util.List;

public interface h_2 {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
