// Stand-in for Connect SDK: one app installed on a TV (id and title), as the TV's launcher lists it.
package com.connectsdk.core;

public class AppInfo {

    private final String id;
    private final String name;

    public AppInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
