// Stand-in for Firebase's Provider, as held by FirebaseMessaging.transportFactory (no members are called).
package com.google.firebase.inject;

public class Provider {
    public Provider() {
    }
}
