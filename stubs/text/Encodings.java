// Stand-in for kotlin.text.Charsets (Kotlin's default charset for toByteArray()/String(bytes)).
package text;

import java.nio.charset.Charset;

public final class Encodings {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
