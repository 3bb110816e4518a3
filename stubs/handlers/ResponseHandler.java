// Stand-in for a library response handler: compile-only.
package handlers;

import responses.ResponseData;

public class ResponseHandler {
    public static void deliver(ResponseHandler handler, ResponseData data) {
    }
}
