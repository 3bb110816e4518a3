// Stand-in for Play services' app set id storage error: compile-only.
package appset;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
