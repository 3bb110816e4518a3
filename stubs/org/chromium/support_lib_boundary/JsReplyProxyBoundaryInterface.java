// Stand-in for AndroidX WebKit's boundary interface (not on the classpath): compile-only.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
