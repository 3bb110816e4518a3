// Stand-in for Play services' OnSuccessListener: compile-only, no job runs it.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
