/*
 * Small static helpers that each build one java.nio.file exception, path or directory, so callers
 * get it in a single call.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.io;

import java.io.IOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class a_2 {
    public static DirectoryIteratorException d(IOException cause) {
        return new DirectoryIteratorException(cause);
    }

    /**
     * The other-file argument is null and the message is fixed, so only path varies.
     */
    public static FileSystemException f(String path) {
        return new FileSystemException(path, null, "failed to delete one or more files; see suppressed exceptions for details");
    }

    /**
     * Starting at "." gives a path relative to the working directory, with each moreElements entry
     * appended as a further name element.
     */
    public static Path i(FileSystem fileSystem, String[] moreElements) {
        return fileSystem.getPath(".", moreElements);
    }

    public static void p() {
    }

    /**
     * Creates missing parent directories as well and succeeds if dir already is a directory. It
     * throws if dir exists as anything else.
     */
    public static void s(Path dir, FileAttribute[] attributes) throws IOException {
        java.nio.file.Files.createDirectories(dir, attributes);
    }

    /**
     * Built the same way as f, with a different fixed message.
     */
    public static FileSystemException y(String file) {
        return new FileSystemException(file, null, "can't delete recursively");
    }
}
