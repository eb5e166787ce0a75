// Stand-in for the Flutter channel API's incoming call (io.flutter.plugin.common.MethodCall).
package channel;

import java.util.Map;

/** One Dart-to-native call: a method name and its arguments (a map of named arguments, or null). */
public final class ChannelCall {
    public final String method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
