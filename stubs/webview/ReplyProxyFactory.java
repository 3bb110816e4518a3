// Stand-in for AndroidX WebKit's reply proxy factory: compile-only, no job runs it.
package webview;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

import java.util.concurrent.Callable;

public class ReplyProxyFactory implements Callable<Object> {
    public ReplyProxyFactory(int kind, IsomorphicObjectBoundaryInterface boundary) {
    }

    @Override
    public Object call() {
        return null;
    }
}
