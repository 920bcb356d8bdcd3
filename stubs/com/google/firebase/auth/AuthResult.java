// Stand-in for Firebase Auth's AuthResult (not the real library): the result of a sign-in; callers
// read the user from FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
