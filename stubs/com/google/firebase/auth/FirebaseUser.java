// Stand-in for Firebase Auth's user (not the real library): an in-memory account; anonymous until
// it has an email.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    String email;
    String password;
    private String displayName;

    FirebaseUser(FirebaseAuth auth) {
        this.auth = auth;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    /**
     * Gives this user (keeping its uid) the credential's email and password.
     */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (email != null) {
            return Tasks.forException(new Exception("User has already been linked to the given provider."));
        }
        if (auth.accounts.containsKey(credential.email)) {
            return Tasks.forException(new Exception(FirebaseAuth.EMAIL_IN_USE));
        }
        email = credential.email;
        password = credential.password;
        auth.accounts.put(email, this);
        return Tasks.forResult(new AuthResult());
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A request built without setDisplayName clears the name in this stub, unlike Firebase,
        // which leaves a name the request did not set unchanged.
        displayName = request.displayName;
        return Tasks.forResult(null);
    }
}
