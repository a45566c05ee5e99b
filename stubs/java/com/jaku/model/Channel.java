// Stand-in for the jaku Roku ECP client library: one installed channel (app) of a Roku TV.
package com.jaku.model;

public class Channel {

    private final String id;
    private final String title;

    public Channel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
