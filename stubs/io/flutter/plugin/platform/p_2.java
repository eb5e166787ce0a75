// Stand-in for a Flutter host platform-view task (io.flutter.plugin.platform.p); its host work is not rebuilt, the flag is kept.
package io.flutter.plugin.platform;

public class p_2 {
    public Boolean last;

    public void k(boolean flag) {
        last = flag;
    }
}
