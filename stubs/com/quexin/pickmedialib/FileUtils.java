// Stand-in for pickmedialib (com.quexin.pickmedialib, not served): only the members this app calls.
package com.quexin.pickmedialib;

import java.io.File;

public class FileUtils {

    public static boolean createFolder(String path) {
        File file = new File(path);
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
