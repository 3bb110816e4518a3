// Stand-in for AndroidX WebKit's web message port wrapper: compile-only.
package ui;

import java.lang.reflect.InvocationHandler;

public class MessagePortWrapper {
    public MessagePortWrapper(InvocationHandler handler) {
    }
}
