/*
 * Copies one file into another through an 8 KB buffer, and closes both streams even when a read or
 * write throws.
 */
package com.jason.mylibrary.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtil {

    private FileUtil() {
    }

    /** Copies the file at oldPath to newPath, replacing it. */
    public static void copyFile(String oldPath, String newPath) throws IOException {
        // Opening newPath empties or creates it; a missing source throws before newPath is
        // touched.
        try (InputStream in = new FileInputStream(oldPath); OutputStream out = new FileOutputStream(newPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        }
    }
}
