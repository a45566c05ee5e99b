// Stand-in for the jaku Roku ECP client library: sends one ECP request over HTTP
// (HttpURLConnection, 6 s timeouts) and hands the body to the parser, if any.
package com.jaku.core;

import com.jaku.parser.JakuParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JakuRequest {

    private static final int TIMEOUT_MS = 6000;

    private final JakuRequestData requestData;
    private final JakuParser parser;

    public JakuRequest(JakuRequestData requestData, JakuParser parser) {
        this.requestData = requestData;
        this.parser = parser;
    }

    public JakuRequestData getRequestData() {
        return requestData;
    }

    /** Sends the request; throws IOException when the TV cannot be reached or answers an error status. */
    public JakuResponse send() throws IOException {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(requestData.getEndpointUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(requestData.getMethod());
            if ("POST".equals(requestData.getMethod())) {
                // ECP commands carry no body.
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("ECP " + requestData.getMethod() + " "
                        + requestData.getPath() + " answered " + code);
            }
            byte[] body;
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
            return new JakuResponse(parser == null ? null : parser.parse(body));
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
