package network;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the reply of an HttpRequest on the main thread: onStart before it is sent, onSuccess
 * with the parsed JSON body, onFailure when no usable reply came, and onFinish at the end.
 */
public abstract class ApiCallback {

    public void onStart() {
    }

    public abstract void onSuccess(JSONObject result) throws JSONException;

    /**
     * statusCode is 0 when no response came, and body may then be null.
     */
    public void onFailure(int statusCode, String body, Throwable error) {
        Log.e("ApiCallback", "request failed: " + statusCode + " " + error, error);
    }

    /**
     * Runs after onSuccess or onFailure, even when onSuccess throws.
     */
    public void onFinish() {
    }
}
