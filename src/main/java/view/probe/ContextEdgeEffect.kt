package view.probe

import android.content.Context
import android.widget.EdgeEffect

/** Marks an edge effect as already replaced; it behaves as an ordinary EdgeEffect. */
class ContextEdgeEffect(context: Context, val wrapped: EdgeEffect) : EdgeEffect(context)
