// Stand-in for the jaku Roku ECP client library: parses the /query/apps answer
// (<apps><app id="..">Title</app>...</apps>) into a List<Channel>.
package com.jaku.parser;

import com.jaku.model.Channel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class AppsParser extends JakuParser {

    @Override
    public List<Channel> parse(byte[] body) throws IOException {
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new IOException("Bad /query/apps answer", e);
        }
        List<Channel> channels = new ArrayList<>();
        NodeList apps = document.getElementsByTagName("app");
        for (int i = 0; i < apps.getLength(); i++) {
            Element app = (Element) apps.item(i);
            channels.add(new Channel(app.getAttribute("id"), app.getTextContent().trim()));
        }
        return channels;
    }
}
