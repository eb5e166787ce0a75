// Stand-in for Material Components' com.google.android.material.tabs.TabLayout: a horizontal strip of tab views.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class TabLayout extends HorizontalScrollView {
    public TabLayout(Context context) {
        super(context);
        // Child 0 holds one TabView per tab.
        addView(new LinearLayout(context));
    }

    // Each tab's background is drawn here, beneath the strip, in the strip's coordinates.
    @Override
    protected void onDraw(Canvas canvas) {
        ViewGroup strip = getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : this;
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i) instanceof TabView) {
                ((TabView) strip.getChildAt(i)).drawBackground(canvas);
            }
        }
        super.onDraw(canvas);
    }

    public static class TabView extends LinearLayout {
        private Drawable baseBackgroundDrawable;

        public TabView(Context context, Drawable background) {
            super(context);
            baseBackgroundDrawable = background;
        }

        // The bounds are the tab's place in the strip, not (0, 0, width, height).
        void drawBackground(Canvas canvas) {
            if (baseBackgroundDrawable != null) {
                baseBackgroundDrawable.setBounds(getLeft(), getTop(), getRight(), getBottom());
                baseBackgroundDrawable.draw(canvas);
            }
        }
    }
}
