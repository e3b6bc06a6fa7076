// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** One discovered service: where it answered and what its UPnP device description says. */
public class ServiceDescription {
    private final String serviceID;
    private final String serviceFilter;
    private final String ipAddress;
    private final int port;
    private final String location;
    private final Document document;

    public ServiceDescription(String serviceID, String serviceFilter, String ipAddress, int port, String location,
            String descriptionXml) throws Exception {
        this.serviceID = serviceID;
        this.serviceFilter = serviceFilter;
        this.ipAddress = ipAddress;
        this.port = port;
        this.location = location;
        this.document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(descriptionXml.getBytes(StandardCharsets.UTF_8)));
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getServiceFilter() {
        return serviceFilter;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    /** The URL of the device description. */
    public String getLocation() {
        return location;
    }

    public Document getDocument() {
        return document;
    }

    public String getFriendlyName() {
        return field("friendlyName");
    }

    public String getModelName() {
        return field("modelName");
    }

    public String getModelDescription() {
        return field("modelDescription");
    }

    /** The text of the first element with this tag in the description, or null. */
    public String field(String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    @Override
    public String toString() {
        return serviceID + "@" + location;
    }
}
