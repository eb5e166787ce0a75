package storage;

import androidx.lifecycle.g0_2;

import java.io.File;

import listeners.ListChangeListener;

import logging.Logger;

import m3.f_2;

import shared.WriteFailureMessage;

import support.FileLogMessage;

import text.Encodings;

public final class FileStorage {

    public final ListChangeListener storage;

    public FileStorage(ListChangeListener storage) {
        this.storage = storage;
    }

    /**
     * Never throws from storage. Any exception is logged and turned into null, and a successful
     * read is logged too.
     */
    public final byte[] readBytes(File file) {
        f_2.h(file, "file");
        byte[] bytes;
        try {
            ListChangeListener fileStorage = this.storage;
            String absolutePath = file.getAbsolutePath();
            f_2.g(absolutePath, "file.absolutePath");
            bytes = fileStorage.readBytes(absolutePath);
        } catch (Exception e) {
            Logger.log(32768L, "Storage", new FileLogMessage(file, 2, e));
            return null;
        }
        Logger.log(32768L, "Storage", new g0_2(6, file));
        return bytes;
    }

    /**
     * Decodes with Encodings.DEFAULT. Returns null whenever readBytes returns null.
     */
    public final String readText(File file) {
        f_2.h(file, "file");
        byte[] bytesOrNull = readBytes(file);
        if (bytesOrNull != null) {
            return new String(bytesOrNull, Encodings.DEFAULT);
        }
        return null;
    }

    /**
     * Failures are logged and reported as false instead of being thrown. Success is logged with
     * the bytes written.
     */
    public final boolean writeBytes(File file, byte[] bytes) {
        f_2.h(bytes, "bytes");
        try {
            ListChangeListener fileStorage = this.storage;
            String absolutePath = file.getAbsolutePath();
            f_2.g(absolutePath, "file.absolutePath");
            fileStorage.writeBytes(absolutePath, bytes);
        } catch (Exception e) {
            Logger.log(32768L, "Storage", new WriteFailureMessage(file, bytes, e, 1));
            return false;
        }
        Logger.log(32768L, "Storage", new FileLogMessage(file, 3, bytes));
        return true;
    }

    /**
     * When append is set, the whole current text is read, text is added, and the result is
     * rewritten. If that read yields null, nothing is written and false is returned.
     */
    public final boolean writeText(File file, String text, boolean append) {
        byte[] bytes;
        f_2.h(text, "text");
        if (append) {
            String readText = readText(file);
            if (readText != null) {
                String concat = readText.concat(text);
                bytes = concat.getBytes(Encodings.DEFAULT);
                f_2.g(bytes, "this as java.lang.String).getBytes(charset)");
            } else {
                return false;
            }
        } else {
            bytes = text.getBytes(Encodings.DEFAULT);
            f_2.g(bytes, "this as java.lang.String).getBytes(charset)");
        }
        return writeBytes(file, bytes);
    }
}
