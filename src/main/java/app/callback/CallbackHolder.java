package app.callback;

/**
 * Receiver of company row clicks: holds the list fragment that ItemClickListener (kind 0) hands the
 * clicked company back to.
 */
public final class CallbackHolder {

    /**
     * Held as Object; whoever reads it casts it to the list fragment.
     */
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
