/*
 * Reads a file lazily as lines decoded with cs and converts Files.lines' stream to the j$ Stream
 * type; the file stays open until the stream is closed.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.io;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Path;

public abstract class c_2 {
    public static Stream a(Path path, Charset cs) throws IOException {
        return Stream$VivifiedWrapper.convert(java.nio.file.Files.lines(path, cs));
    }
}
