/*
 * Reads and writes a file's whole contents as a string, by filename.
 */
package com.cylanix.android.core.login;

public interface FileIO {
    String readFile(String filename);

    void writeFile(String filename, String contents);
}
