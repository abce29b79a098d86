// Stand-in for pickmedialib (com.quexin.pickmedialib, not served): only the members this app calls.
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
