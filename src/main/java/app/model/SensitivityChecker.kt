package app.model

import android.view.View

/** Decides which views are sensitive; set from outside (ViewSkeletons.sensitivityChecker). */
interface SensitivityChecker {
    fun isViewSensitive(view: View): Boolean
}
