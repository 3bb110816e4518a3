package request;

/**
 * Extra option of an HttpRequest. Kind 1 sends the body as multipart/form-data even when no file
 * is attached.
 */
public final class RequestOption {
    public static final int MULTIPART = 1;

    public final int kind;

    public RequestOption(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 1 asks for multipart; every other kind answers false.
     */
    public boolean isMultipart() {
        return kind == MULTIPART;
    }
}
