// Stand-in for Play services' continuation listener: compile-only.
package tasks;

public class ContinuationListener implements SuccessListener, FailureListener, CanceledListener {
    public TaskImpl resultTask;
    public Continuation continuation;

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onCanceled() {
    }

    public interface Continuation {
        Object then(Task task) throws Exception;
    }
}
