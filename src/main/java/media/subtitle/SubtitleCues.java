/*
 * A subtitle with exactly one event, at time 0. From time 0 onward it yields its cue list, which
 * holds one cue or none, and before that it yields an empty list.
 */
package media.subtitle;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

public final class SubtitleCues implements Subtitle {
    public final List cues;

    public static final SubtitleCues EMPTY = new SubtitleCues();


    public SubtitleCues(final Cue cue) {
        this.cues = Collections.singletonList(cue);
    }


    public SubtitleCues() {
        this.cues = Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(final int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getNextEventTimeIndex(final long timeUs) {
        // A negative time comes before the lone event, so index 0 is next; from 0 onward nothing
        // follows. For example, -5 gives 0, and both 0 and 10 give -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List getCues(final long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }
}
