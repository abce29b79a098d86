/*
 * Response shape holding a status code and a string-to-string data map, with getters only.
 */
package elf.wallpaper.animation.entity;

import java.util.Map;

public class ProviderModel {
    private int code;
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public Map<String, String> getData() {
        return data;
    }
}
