// Stand-in for AndroidX WebKit's reply proxy factory: compile-only.
package webview;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

import java.util.concurrent.Callable;

/**
 * Gives null here; AndroidX wraps the boundary in a new reply proxy.
 */
public class ReplyProxyFactory implements Callable<Object> {
    public ReplyProxyFactory(int kind, IsomorphicObjectBoundaryInterface boundary) {
    }

    @Override
    public Object call() {
        return null;
    }
}
