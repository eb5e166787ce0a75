/*
 * Reads and writes whole files through the storage field by absolute path, turning any exception
 * into a null or false result. Each success or failure is logged under the Storage tag. Text goes
 * through the byte methods as UTF-8, and appending is done as a read of the full file followed by
 * a full rewrite.
 */
package storage;

import androidx.lifecycle.DeferredBlock;

import java.io.File;

import listeners.ListChangeListener;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import shared.WriteFailureMessage;

import support.FileLogMessage;

import kotlin.text.Charsets;

public final class FileStorage {

    public final ListChangeListener storage;

    public FileStorage(ListChangeListener storage) {
        this.storage = storage;
    }

    public final byte[] readBytes(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        byte[] bytes;
        try {
            ListChangeListener fileStorage = this.storage;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            bytes = fileStorage.readBytes(absolutePath);
        } catch (Exception e) {
            // A failed read is logged with its exception and reported as null instead of being
            // thrown.
            Logger.log(32768L, "Storage", new FileLogMessage(file, 2, e));
            return null;
        }
        Logger.log(32768L, "Storage", new DeferredBlock(6, file));
        return bytes;
    }

    /**
     * Decodes with Charsets.UTF_8. Returns null whenever readBytes returns null.
     */
    public final String readText(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        byte[] bytesOrNull = readBytes(file);
        if (bytesOrNull != null) {
            return new String(bytesOrNull, Charsets.UTF_8);
        }
        return null;
    }

    public final boolean writeBytes(File file, byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        try {
            ListChangeListener fileStorage = this.storage;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            fileStorage.writeBytes(absolutePath, bytes);
        } catch (Exception e) {
            // Failures, including any from getAbsolutePath, are caught here and reported as false;
            // the log entry gets the file, the bytes and the exception.
            Logger.log(32768L, "Storage", new WriteFailureMessage(file, bytes, e, 1));
            return false;
        }
        Logger.log(32768L, "Storage", new FileLogMessage(file, 3, bytes));
        return true;
    }

    public final boolean writeText(File file, String text, boolean append) {
        byte[] bytes;
        Intrinsics.checkNotNullParameter(text, "text");
        if (append) {
            // Appending rereads the whole file and writes the old text plus the new: with "ab"
            // stored, appending "c" writes the bytes of "abc". If the read returns null, nothing
            // is written and false is returned.
            String readText = readText(file);
            if (readText != null) {
                String concat = readText.concat(text);
                bytes = concat.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            } else {
                return false;
            }
        } else {
            bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        }
        return writeBytes(file, bytes);
    }
}
