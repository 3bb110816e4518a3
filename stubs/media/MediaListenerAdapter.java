// Stand-in for the ad SDK's internal media listener adapter: compile-only.
package media;

public class MediaListenerAdapter {
    public Listener listener;

    public interface Listener {
        void b();
    }
}
