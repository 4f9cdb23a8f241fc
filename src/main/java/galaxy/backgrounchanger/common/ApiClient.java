package galaxy.backgrounchanger.common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests baseUrl + path off the UI thread and hands the reply to the callback: a 2xx reply to
 * onSuccess, any other reply or a failure to connect to onFailure.
 */
public class ApiClient {

    // Set from the api_base_url string resource by the screens that request.
    public static String baseUrl = "";

    public static void request(final String params, final String path, final boolean post, final ItemCallback callback) {
        new Thread() {
            @Override
            public void run() {
                int code = -1;
                String body = "";
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path + params).openConnection();
                    connection.setRequestMethod(post ? "POST" : "GET");
                    code = connection.getResponseCode();
                    InputStream in = code < 300 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    body = bytes.toString("UTF-8");
                } catch (Exception e) {
                    body = String.valueOf(e.getMessage());
                }
                if (code >= 200 && code < 300) {
                    callback.onSuccess(code, body);
                } else {
                    callback.onFailure(code, body);
                }
            }
        }.start();
    }
}
