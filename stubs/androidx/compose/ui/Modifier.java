// Stand-in for Jetpack Compose's androidx.compose.ui.Modifier (only the types are used).
package androidx.compose.ui;

public interface Modifier {
    interface Element extends Modifier {
    }
}
