// Stand-in for a library callback interface the application implements: its one no-arg callback onCallback().
package callbacks;

public interface ApplicationCallback {
    void onCallback();
}
