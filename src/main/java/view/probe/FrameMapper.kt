/*
 * Function object that turns a ViewDescription into a View through toView.
 */
package view.probe

import helpers.toView
import app.model.ViewDescription

object FrameMapper : Function1<ViewDescription, View>
{

    override fun invoke(sc: ViewDescription): View = sc.toView()
}
