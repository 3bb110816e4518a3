// Stand-in for Play services' OnSuccessListener: compile-only.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
