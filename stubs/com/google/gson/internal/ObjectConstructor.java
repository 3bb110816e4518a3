// Stand-in for Gson's ObjectConstructor (compile-only): construct() builds an instance.
package com.google.gson.internal;

public interface ObjectConstructor {
    Object construct();
}
