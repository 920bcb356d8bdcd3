package com.app.pureple.utils.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Community posts give their time in milliseconds and messages in seconds; both read the same.
 */
@RunWith(RobolectricTestRunner.class)
public class DateHelperTest {

    @Test
    public void timeAgoTakesSecondsAndMilliseconds() {
        long fiveMinutesAgo = System.currentTimeMillis() - 5 * 60_000;
        assertEquals("5 minutes ago", DateHelper.getTimeAgo(fiveMinutesAgo));
        assertEquals("5 minutes ago", DateHelper.getTimeAgo(fiveMinutesAgo / 1000));
        assertEquals("just now", DateHelper.getTimeAgo(System.currentTimeMillis() / 1000));
    }
}
