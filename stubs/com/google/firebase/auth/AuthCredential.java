// Stand-in for Firebase Auth's AuthCredential (not the real library): an email and a password.
package com.google.firebase.auth;

public class AuthCredential {

    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
