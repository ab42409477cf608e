/*
 * Sends one HttpRequest over HttpURLConnection and turns the outcome into a CylaNixHttpResponse.
 * execute resolves the URL, sets the verb and headers, writes a form body when there are
 * parameters, then reads status, body and headers. formEncode, read and headers are stateless
 * helpers. Any IOException along the way, including a URL that cannot be resolved, collapses into
 * one fixed failure response.
 */
package com.cylanix.android.api;

import com.cylanix.android.core.DebugProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The network client (HttpURLConnection). Relative routes are resolved against the API base URL
 * of the DebugProvider; absolute URLs taken from documents pass through. Parameters go as a
 * form-encoded body. A request that cannot be made gives code 0 with an empty body.
 */
public class DefaultHttpProvider implements HttpProvider {
    private final DebugProvider debugProvider;

    /**
     * The DebugProvider supplies the base URL for relative routes. It is read on every request, so
     * a changed base URL applies to the next call.
     */
    public DefaultHttpProvider(DebugProvider debugProvider) {
        this.debugProvider = debugProvider;
    }

    @Override
    public CylaNixHttpResponse execute(HttpRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) resolve(request.urlPath).openConnection();
            // The enum constant name in upper case becomes the verb, so Get is sent as "GET".
            connection.setRequestMethod(request.requestMethod.name().toUpperCase(Locale.US));
            // Caller headers go on first. A caller-supplied Content-Type is replaced below
            // whenever a form body is written, because setRequestProperty overwrites an existing
            // value.
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // A request without parameters sends no body at all, whatever its method.
            if (!request.params.isEmpty()) {
                byte[] form = formEncode(request.params).getBytes("UTF-8");
                // setDoOutput must come before getOutputStream, which needs output enabled.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(form);
                } finally {
                    out.close();
                }
            }
            // Reading the status sends the request if it has not gone out yet and waits for the
            // reply.
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            // Error bodies (>= 400) come from the error stream, which is null when there is none.
            String body = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            return new CylaNixHttpResponse(code, message, body, headers(connection));
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a missing base URL or a bad route also
            // ends here. The null headers become an empty map in the constructor.
            return new CylaNixHttpResponse(0, "", "", null);
        }
    }

    private URL resolve(String urlPath) throws MalformedURLException {
        // Absolute URLs bypass the base URL, so a document link pointing at another host is used
        // exactly as given.
        if (urlPath.startsWith("http://") || urlPath.startsWith("https://")) {
            return new URL(urlPath);
        }
        String base = debugProvider.getApiBaseUrl();
        if (base == null) {
            // Thrown instead of building a URL from "null", and caught in execute as a failed
            // request.
            throw new MalformedURLException("no API base URL (cylanix.api.url) for " + urlPath);
        }
        // Without the trailing slash ".../api" + "users/1" would lose "api".
        return new URL(new URL(base.endsWith("/") ? base : base + "/"), urlPath);
    }

    private static String formEncode(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Pairs are joined with '&' in map iteration order. For {"name": "a b", "pin": null}
            // the result is "name=a+b&pin=".
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() != null ? param.getValue() : "", "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        // Null input gives an empty body, so a status with no content still produces a normal
        // response.
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // The collected bytes are decoded as UTF-8 without looking at the response's charset
            // header.
            return bytes.toString("UTF-8");
        } finally {
            // The stream is closed even if reading fails. That exception propagates to execute,
            // which reports code 0.
            in.close();
        }
    }

    /**
     * Header names are looked up without regard to case; the status line (null key) is dropped.
     */
    private static Map<String, List<String>> headers(HttpURLConnection connection) {
        // The comparator makes lookups on the returned map ignore case. Names that differ only in
        // case share one entry, and the later one replaces the earlier.
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                // Each value list is copied, so the response does not hold lists owned by the
                // connection.
                headers.put(header.getKey(), new ArrayList<>(header.getValue()));
            }
        }
        return headers;
    }
}
