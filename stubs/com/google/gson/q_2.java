// Stand-in for Gson's JsonIOException (compile-only).
package com.google.gson;

public class q_2 extends RuntimeException {
    public q_2(String message) {
        super(message);
    }
}
