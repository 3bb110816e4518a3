// Stand-in for AndroidX WebKit's boundary interface (not on the classpath): compile-only.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
