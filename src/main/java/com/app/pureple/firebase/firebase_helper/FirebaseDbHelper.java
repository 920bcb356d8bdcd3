/*
 * Single shared holder for one UserRepository and one CommunityRepository, so every getInstance
 * caller works with the same repository objects.
 */
package com.app.pureple.firebase.firebase_helper;

import com.app.pureple.firebase.firebase_repo.CommunityRepository;
import com.app.pureple.firebase.firebase_repo.UserRepository;

/**
 * Hands out the Firebase repositories.
 */
public class FirebaseDbHelper {

    private static FirebaseDbHelper instance;

    private final UserRepository userRepository = new UserRepository();
    private final CommunityRepository communityRepository = new CommunityRepository();

    public static FirebaseDbHelper getInstance() {
        // Built on the first call and reused after; its field initializers create both
        // repositories at that moment.
        if (instance == null) instance = new FirebaseDbHelper();
        return instance;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public CommunityRepository getCommunityRepository() {
        return communityRepository;
    }
}
