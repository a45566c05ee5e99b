// Stand-in for Connect SDK: the error a TV command ends with (the TV's answer or a connection failure).
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {

    public ServiceCommandError(String message) {
        super(message);
    }
}
