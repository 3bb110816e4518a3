// Stand-in for the shrunk ProcessLifecycleOwner (t: started count, w: stop sent, y: registry): compile-only, no job runs it.
package androidx.lifecycle;

public class c0_2 {
    public int t;
    public boolean w;
    public LifecycleRegistry y;

    public void b() {
        throw new UnsupportedOperationException();
    }
}
