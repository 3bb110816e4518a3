// Stand-in for Material's navigation menu presenter (compile-only). Created by screens; owner may extend.
package androidx.appcompat.widget;

public class e4_2 {
    // Component lookup as PlatformInfoProvider calls it (added by lib-delegate).
    public Object b(Class type) {
        return null;
    }
}
