// Stand-in for the player's timeline of periods.
package player;

import java.util.List;

public record Timeline(List<Object> periodUids) {
    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public int indexOfPeriod(Object uid) {
        return periodUids.indexOf(uid);
    }

    /**
     * Real two-argument getPeriod leaves uid null.
     */
    public Period getPeriod(int index, Period period) {
        period.uid = periodUids.get(index);
        return period;
    }

    public static final class Period {
        public Object uid;
    }
}
