/*
 * Version made of major, minor and patch numbers with an optional pre-release label. Ordering
 * compares a BigInteger that each version computes lazily, while equals and hashCode look only at
 * the three numbers. So two versions that differ only in their label are equal. toString prints
 * major.minor.patch and adds a dash and the label when one is present.
 */
package app.validation;

import androidx.lifecycle.DeferredBlock;

import app.util.StringUtils;

import java.math.BigInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion INITIAL;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final Lazy bigValue;

    static {
        //noinspection DataFlowIssue
        new SemanticVersion(0, 0, 0, "");
        // Only 0.1.0 is kept, as INITIAL; the other two instances built here are not stored.
        INITIAL = new SemanticVersion(0, 1, 0,"");
        new SemanticVersion(1, 0, 0, "");
    }

    public SemanticVersion(final int major, final int minor, final int patch, final String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        // Kotlin's lazy computes the value at most once, on the first compareTo that needs it,
        // through a DeferredBlock given this version.
        bigValue = LazyKt.lazy(new DeferredBlock(1, this));
    }

    @Override
    public final int compareTo(final Object other) {
        SemanticVersion other2 = (SemanticVersion) other;
        Intrinsics.checkNotNullParameter(other2, "other");
        Object value = bigValue.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        BigInteger bigInteger = (BigInteger) value;
        value = other2.bigValue.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        // The sign follows BigInteger.compareTo: negative when this version's value is smaller.
        return bigInteger.compareTo((BigInteger) value);
    }

    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof SemanticVersion)) return false;
        SemanticVersion other2 = ((SemanticVersion) other);
        return other2.major == major && other2.minor == minor && other2.patch == patch;
    }

    @Override
    public final int hashCode() {
        // Example: 1.2.3 gives ((527+1)*31+2)*31+3 = 507473, since 0x20F is 527.
        return ((((0x20F + major) * 0x1F) + minor) * 0x1F) + patch;
    }

    @Override
    public final String toString() {
        String preRelease = this.preRelease;
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(major);
        stringBuffer.append('.');
        stringBuffer.append(minor);
        stringBuffer.append('.');
        stringBuffer.append(patch);
        // Example: 1.2.3 with label rc prints 1.2.3-rc.
        stringBuffer.append(StringUtils.isNullOrEmpty(preRelease) ? "" : "-" + preRelease);
        return stringBuffer.toString();
    }
}
