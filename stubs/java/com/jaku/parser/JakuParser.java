// Stand-in for the jaku Roku ECP client library: turns the body of an ECP answer into objects.
package com.jaku.parser;

import java.io.IOException;

public abstract class JakuParser {

    public abstract Object parse(byte[] body) throws IOException;
}
