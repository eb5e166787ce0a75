/*
 * Checks how ViewClassRegistry fills its three class slots, leaving null any slot whose class its
 * class loader cannot supply, and that nonNullClasses returns only the filled slots.
 */
package bridge;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import webview.WebViewHost;
import webview.WebViewHostFactory;

public class ViewClassRegistryTest {
    @Test
    public void nonNullClassesSkipsTheMissingPluginClass() {
        ViewClassRegistry reg = new ViewClassRegistry(new HashMap());
        // The Flutter webview class is absent, so its slot stays null.
        assertEquals(3, reg.classes.size());
        assertNull(reg.classes.get(1));
        assertEquals(List.of(WebViewHost.class, WebViewHostFactory.class), reg.nonNullClasses());
        // `nonNullClasses` builds a new list on each call.
        assertNotSame(reg.nonNullClasses(), reg.nonNullClasses());
    }

    @Test
    public void missingFactoryClassLeavesItsSlotNull() throws Exception {
        // The registry loaded again, by a loader that lacks the webview plugin's factory class
        ClassLoader parent = ViewClassRegistry.class.getClassLoader();
        String name = ViewClassRegistry.class.getName();
        // This loader defines the registry class itself from its bytes, so the registry's class
        // lookups go through this loader. It refuses the factory class and takes every other class
        // from the parent.
        ClassLoader withoutFactory = new ClassLoader(parent) {
            @Override protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (n.equals(WebViewHostFactory.class.getName())) throw new ClassNotFoundException(n);
                if (!n.equals(name)) return super.loadClass(n, resolve);
                byte[] bytes;
                try (var in = parent.getResourceAsStream(n.replace('.', '/') + ".class")) {
                    bytes = in.readAllBytes();
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(n, e);
                }
                return defineClass(n, bytes, 0, bytes.length);
            }
        };
        Class<?> cls = withoutFactory.loadClass(name);
        Object reg = cls.getConstructor(HashMap.class).newInstance(new HashMap());
        // With the factory missing, slot 2 is null as well, while slot 0 still holds WebViewHost.
        assertEquals(Arrays.asList(WebViewHost.class, null, null), cls.getField("classes").get(reg));
    }
}
