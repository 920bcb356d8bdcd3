package com.app.pureple.data;

import com.app.pureple.data.helpers.DatabaseHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * DatabaseHelper keeps its first instance for the whole JVM; each test starts it again on a new
 * database in the test's own application.
 */
public class TestDatabase {

    public static DatabaseHelper fresh() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        return DatabaseHelper.getInstance();
    }
}
