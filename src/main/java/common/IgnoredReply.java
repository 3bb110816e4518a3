package common;

import network.ApiCallback;

import org.json.JSONObject;

/**
 * A reply handler for requests whose answer the app does not use (kind 0: device update).
 */
public final class IgnoredReply extends ApiCallback {
    public final int kind;

    public IgnoredReply(int kind) {
        this.kind = kind;
    }

    /**
     * The body is dropped; a failed call is still logged by the default onFailure.
     */
    @Override
    public void onSuccess(JSONObject result) {
    }
}
