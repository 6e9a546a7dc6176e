package com.google.b.a.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/** Stand-in for the HTTP library's transport, on java.net.HttpURLConnection. */
public class z {

    /**
     * Sends one request with the JSON content (null for none, gzipped unless disableGZipContent)
     * and returns the reply's body. An HTTP error status throws IOException.
     */
    public String a(String method, String url, t initializer, String content, boolean disableGZipContent)
            throws IOException {
        // No connect or read timeouts are set, unlike the library's 20-second defaults.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (initializer != null) {
            initializer.a(connection);
        }
        if (content != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (!disableGZipContent) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = disableGZipContent ? connection.getOutputStream()
                    : new GZIPOutputStream(connection.getOutputStream())) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        if (status >= 300) {
            // The library reports such statuses as an HttpResponseException, a subclass of
            // IOException that keeps the status and the content.
            throw new IOException(status + " " + connection.getResponseMessage() + " for " + method + " " + url);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
