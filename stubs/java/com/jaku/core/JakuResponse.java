// Stand-in for the jaku Roku ECP client library: the answer of one ECP request
// (what the request's parser made of the body, or null without a parser).
package com.jaku.core;

public class JakuResponse {

    private final Object responseData;

    public JakuResponse(Object responseData) {
        this.responseData = responseData;
    }

    public Object getResponseData() {
        return responseData;
    }
}
