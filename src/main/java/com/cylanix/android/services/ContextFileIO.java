/*
 * FileIO backed by the Context's private file storage, keeping text as UTF-8. Both methods catch
 * IOException: readFile then returns null, and writeFile just returns, so a failed write shows up
 * later as a null read.
 */
package com.cylanix.android.services;

import android.content.Context;

import com.cylanix.android.core.login.FileIO;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes the app's private files.
 */
public class ContextFileIO implements FileIO {

    private final Context context;

    public ContextFileIO(Context context) {
        this.context = context;
    }

    /**
     * The file's contents, or null when it cannot be read (for example, it does not exist yet).
     */
    @Override
    public final String readFile(String filename) {
        try {
            FileInputStream input = context.openFileInput(filename);
            try {
                ByteArrayOutputStream contents = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                // Reads in 4 KB chunks until read returns -1, so a file of any size is collected
                // whole.
                while ((count = input.read(buffer)) != -1) {
                    contents.write(buffer, 0, count);
                }
                return contents.toString("UTF-8");
            } finally {
                // Closed in finally, so the stream is released even when reading or decoding
                // fails.
                input.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final void writeFile(String filename, String contents) {
        try {
            // MODE_PRIVATE replaces any existing file rather than appending to it.
            FileOutputStream output = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                output.write(contents.getBytes("UTF-8"));
            } finally {
                output.close();
            }
        } catch (IOException e) {
            // the session is then kept in memory only
        }
    }
}
