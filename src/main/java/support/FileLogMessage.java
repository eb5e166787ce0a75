package support;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * FileStorage log lines: kind 2 a failed read (extra = the exception), kind 3 a successful write
 * (extra = the bytes written).
 */
public final class FileLogMessage implements Function0<String> {
    public final File file;
    public final int kind;
    public final Object extra;

    public FileLogMessage(File file, int kind, Object extra) {
        this.file = file;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final String invoke() {
        switch (this.kind) {
            case 2:
                return "readBytes() failed: file = " + this.file.getAbsolutePath() + ", exception = " + this.extra;
            default:
                return "writeBytes() succeeded: file = " + this.file.getAbsolutePath() + ", bytes = " + ((byte[]) this.extra).length;
        }
    }
}
