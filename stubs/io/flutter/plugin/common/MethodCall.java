// Stand-in for the Flutter channel API's incoming call (io.flutter.plugin.common.MethodCall).
package io.flutter.plugin.common;

import java.util.Map;

/** One Dart-to-native call: a method name and its arguments (a map of named arguments, or null). */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
