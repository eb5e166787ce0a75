// Stand-in for Material Components' com.google.android.material.tabs.TabLayout: a horizontal strip of tab views.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class TabLayout extends HorizontalScrollView {
    public TabLayout(Context context) {
        super(context);
        // Child 0 holds one TabView per tab.
        addView(new LinearLayout(context));
    }

    public static class TabView extends LinearLayout {
        private Drawable baseBackgroundDrawable;

        public TabView(Context context, Drawable background) {
            super(context);
            baseBackgroundDrawable = background;
            setBackground(background);
        }
    }
}
