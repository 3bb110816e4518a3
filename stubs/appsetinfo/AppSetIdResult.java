// Stand-in for Play services' AppSetIdInfo: compile-only.
package appsetinfo;

public class AppSetIdResult {
    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
