// Stand-in for the jaku Roku ECP client library: the data of one ECP request
// (base URL "http://<ip>:8060", path and HTTP method).
package com.jaku.core;

public abstract class JakuRequestData {

    private final String url;

    public JakuRequestData(String url) {
        this.url = url;
    }

    public abstract String getPath();

    public abstract String getMethod();

    public String getEndpointUrl() {
        return url + getPath();
    }
}
