// Stand-in for com.google.firebase.Timestamp (not the real library): seconds and nanoseconds since
// the epoch, ordered by time.
package com.google.firebase;

import java.io.Serializable;
import java.util.Date;

public class Timestamp implements Comparable<Timestamp>, Serializable {

    private final long seconds;
    private final int nanoseconds;

    /**
     * No range check in this stub, unlike Firebase, which throws IllegalArgumentException for
     * nanoseconds outside 0 to 999,999,999.
     */
    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Timestamp(Date date) {
        this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1000000);
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public long getSeconds() {
        return seconds;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    @Override
    public int compareTo(Timestamp other) {
        if (seconds != other.seconds) {
            return Long.compare(seconds, other.seconds);
        }
        return Integer.compare(nanoseconds, other.nanoseconds);
    }
}
