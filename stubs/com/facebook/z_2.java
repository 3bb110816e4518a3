// Stand-in for the messaging transport store held by FirebaseMessaging.k (no members are called).
package com.facebook;

public class z_2 {
    public z_2() {
    }
}
