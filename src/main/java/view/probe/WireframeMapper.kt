/*
 * Function object that returns each ViewRef's prepared wireframe.
 */
package view.probe

import helpers.preparedWireframe
import app.model.ViewRef

object WireframeMapper : Function1<ViewRef, Wireframe>
{
    override fun invoke(sc: ViewRef): Wireframe = sc.preparedWireframe
}
