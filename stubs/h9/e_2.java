// Stand-in for the async HTTP client's request runnable: performs the GET on the client's executor and hands the reply to the handler.
package h9;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class e_2 implements Runnable {
    public final od.h_2 client;
    public final xd.j_2 context;
    public final g_2 request;
    public final f_2 handler;

    public e_2(od.h_2 client, xd.j_2 context, g_2 request, f_2 handler) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        int status = 0;
        vc.d_2[] headers = new vc.d_2[0];
        byte[] body = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(client.connectTimeout);
            connection.setReadTimeout(client.readTimeout);
            for (Object header : request.t.t) {
                connection.setRequestProperty(((vc.d_2) header).name, ((vc.d_2) header).value);
            }
            status = connection.getResponseCode();
            ArrayList<vc.d_2> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    for (String value : entry.getValue()) {
                        list.add(new vc.d_2(entry.getKey(), value));
                    }
                }
            }
            headers = list.toArray(new vc.d_2[0]);
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in == null ? new byte[0] : readAll(in);
            connection.disconnect();
        } catch (IOException e) {
            final int code = status;
            final vc.d_2[] replyHeaders = headers;
            final byte[] replyBody = body;
            handler.deliver(() -> handler.b(code, replyHeaders, replyBody, e));
            return;
        }
        final int code = status;
        final vc.d_2[] replyHeaders = headers;
        final byte[] replyBody = body;
        if (code >= 200 && code < 300) {
            handler.deliver(() -> handler.c(replyBody));
        } else {
            handler.deliver(() -> handler.b(code, replyHeaders, replyBody, new IOException("HTTP " + code)));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
