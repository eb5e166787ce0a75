/*
 * Extends the horizontal scroll adapter for Material TabLayout views. It types them as TAP_BAR and
 * adds a ViewRef for each tab's background drawable to the collected items.
 */
package view.probe

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import common.toClass
import helpers.addViewRef
import helpers.childViews
import helpers.getFieldValue
import app.model.SemanticType
import app.model.ViewRef

internal class TabLayoutDescriptor: HorizontalScrollAdapter()
{
    private val tabLayoutClass = "com.google.android.material.tabs.TabLayout".toClass()

    override fun getViewClass(): Class<*> = tabLayoutClass

    override fun collectItems(view: View, tabs: ArrayList<ViewRef>)
    {
        super.collectItems(view, tabs)
        // The parent adapter's items are already collected; views that are not TabLayout stop
        // here.
        if (view !is TabLayout) return
        try
        {
            // Tab views are read from the layout's first child, cast to ViewGroup; a failed cast
            // lands in the catch.
            val tabContainerView = view.getChildAt(0)
            for (drawableView in (tabContainerView as ViewGroup).childViews())
            {
                // Children that are not TabView, or that lack a background drawable or a ViewRef
                // for it, are skipped.
                val d = (drawableView as? TabLayout.TabView)?.getFieldValue("baseBackgroundDrawable") as Drawable? ?: continue
                val viewRef = d.toViewRef() ?: continue
                tabs.addViewRef(viewRef)
            }
        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun getSemanticType(view: View): SemanticType = SemanticType.TAP_BAR
}
