/*
 * Serializable holder for a zip URL, a version number and a resource config string. Gson reads the
 * config string from the JSON key resConf rather than from its field name, and toString prints all
 * three fields. InitialModel passes InitInfo's noble resource data to NobleDataManager when it is
 * present.
 */
package com.dratavan.xchat_android_core.initial;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NobleResourceComponent implements Serializable {
    private String zipUrl;
    private int version;
    @SerializedName("resConf")
    private String resourceConfig;

    public String getResourceConfig() {
        return resourceConfig;
    }

    public int getVersion() {
        return version;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setResourceConfig(String resourceConfig) {
        this.resourceConfig = resourceConfig;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    @Override
    public String toString() {
        return "NobleResourceComponent{" +
                "zipUrl='" + zipUrl + '\'' +
                ", version=" + version +
                ", resourceConfig='" + resourceConfig + '\'' +
                '}';
    }
}
