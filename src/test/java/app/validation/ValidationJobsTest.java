/*
 * Checks the validation chain and SemanticVersion on Robolectric, whose log shadow captures what a
 * failed validation writes. A PassedValidation filters to itself or to a failed validation. The
 * mode given at construction decides whether the failed one's `getValue` logs, throws or stays
 * silent. Versions are checked for text form, numeric ordering, equality and hashing.
 */
package app.validation;

import static org.junit.Assert.*;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ValidationJobsTest {
    /**
     * Passes only for values above 10, so 5 fails it.
     */
    static final Function1 OVER_TEN = v -> (int) v > 10;

    @Test public void failedValidationAnswersByMode() throws Exception {
        ValidationOrigin origin = new ValidationOrigin();
        PassedValidation passed = new PassedValidation(5, 2, origin);
        Validation failed = passed.filter("too small", OVER_TEN);
        // A failed validation returns the same failed object from `filter`, even for a predicate
        // that always passes.
        assertSame(failed, failed.filter("again", v -> true));
        ShadowLog.clear();
        // Mode 2 answers null and logs the filter's message with the value appended.
        assertNull(failed.getValue());
        assertEquals("too small value: 5", ShadowLog.getLogsForTag("h").get(0).msg);
        assertSame(passed, passed.filter("positive", v -> (int) v > 0));
        assertEquals(5, passed.getValue());
        Validation strict = new PassedValidation(5, 1, origin).filter("too small", OVER_TEN);
        // Mode 1 throws instead, carrying the same message.
        assertEquals("too small value: 5", assertThrows(ValidationException.class, strict::getValue).getMessage());
        ShadowLog.clear();
        assertNull(new PassedValidation(5, 3, origin).filter("too small", OVER_TEN).getValue());
        assertTrue(ShadowLog.getLogs().isEmpty());
        // QUIET never uses the origin, so none is needed.
        assertNull(new PassedValidation(5, 3, null).filter("too small", OVER_TEN).getValue());
    }

    @Test public void missingModeOrValueRefused() {
        // Mode 0 is refused with an error naming verificationMode, and a null value with one
        // naming value.
        assertTrue(assertThrows(NullPointerException.class, () -> new PassedValidation(5, 0, new ValidationOrigin())).getMessage().contains("verificationMode"));
        assertTrue(assertThrows(NullPointerException.class, () -> new PassedValidation(null, 1, new ValidationOrigin())).getMessage().contains("value"));
    }

    @Test public void versionOrdering() {
        SemanticVersion version = new SemanticVersion(1, 2, 3, "rc1");
        assertEquals("1.2.3-rc1", version.toString());
        assertEquals("1.2.3", new SemanticVersion(1, 2, 3, "").toString());
        assertEquals("1.2.3", new SemanticVersion(1, 2, 3, null).toString());
        // Parts compare as numbers, so minor 2 sorts before minor 10.
        assertTrue(version.compareTo(new SemanticVersion(1, 10, 0, "")) < 0);
        // Equality ignores the pre-release label, so rc1 and beta with the same numbers are equal.
        assertEquals(new SemanticVersion(1, 2, 3, "beta"), version);
        assertEquals(507473, version.hashCode());
        assertEquals("0.1.0", SemanticVersion.INITIAL.toString());
        assertTrue(assertThrows(NullPointerException.class, () -> version.compareTo(null)).getMessage().contains("other"));
    }
}
