/*
 * Builds the message for a failed file write only when the logger calls it: the file's absolute
 * path, the byte count and the exception's text.
 */
package shared;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * FileStorage log line; kind 1 is a failed write.
 */
public final class WriteFailureMessage implements Function0<String> {
    public final File file;
    public final byte[] bytes;
    public final Exception exception;
    public final int kind;

    public WriteFailureMessage(File file, byte[] bytes, Exception exception, int kind) {
        this.file = file;
        this.bytes = bytes;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public final String invoke() {
        // A null exception prints as "null" through string concatenation, but a null bytes array
        // throws NullPointerException here.
        return "writeBytes() failed: file = " + this.file.getAbsolutePath() + ", bytes = " + this.bytes.length + ", exception = " + this.exception;
    }
}
