// Stand-in for FirebaseApp (not the real library): holds the application context and the
// in-memory Auth, Firestore, Storage and Messaging instances of this app.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * A new application context starts a new app with empty state; the same one keeps it.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new FirebaseApp(applicationContext);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    /**
     * The app's one instance of a component, created by the factory on first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type, Supplier<T> factory) {
        Object component = components.get(type);
        if (component == null) {
            component = factory.get();
            components.put(type, component);
        }
        return (T) component;
    }
}
