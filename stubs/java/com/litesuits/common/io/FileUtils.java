package com.litesuits.common.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the file helpers of the LiteSuits android-common library, which no registry here
 * serves. Plain java.io: read a whole file as text, or write text to a file.
 */
public class FileUtils {

    public static String readFileToString(File file, String encoding) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(encoding);
        }
    }

    /**
     * Writes {@code data} in {@code encoding}, replacing the file's content or, with
     * {@code append}, adding to its end. Missing parent directories are created.
     */
    public static void write(File file, CharSequence data, String encoding, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            if (data != null) {
                out.write(data.toString().getBytes(encoding));
            }
        }
    }
}
