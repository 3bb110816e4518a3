// Stand-in for AndroidX WebKit's boundary interface (not on the classpath): compile-only, no job runs it.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
