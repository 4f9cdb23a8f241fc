package galaxy.backgrounchanger.common;

/**
 * Receives the reply code and body of a request: a 2xx reply, or a failure.
 */
public interface ItemCallback {


    void onSuccess(int code, String response);
    void onFailure(int code, String response);
}
