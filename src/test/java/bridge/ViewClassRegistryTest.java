package bridge;

import static org.junit.Assert.*;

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
        assertNotSame(reg.nonNullClasses(), reg.nonNullClasses());
    }
}
