package media.subtitle;

import java.util.Collections;
import java.util.List;

import s8.h_2;

import ub.i_2;

public final class SubtitleCues implements h_2 {
    public final List cues;

    public static final SubtitleCues EMPTY = new SubtitleCues();


    public SubtitleCues(final s8.b_2 cue) {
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
        i_2.h(index == 0);
        return 0L;
    }

    @Override
    public int getNextEventTimeIndex(final long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List getCues(final long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }
}
