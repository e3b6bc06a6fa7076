// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.core;

/** A media URL to play on the TV, with its MIME type and the text shown for it. */
public class MediaInfo {
    private final String url;
    private final String mimeType;
    private String title;
    private String description;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            info.description = description;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
