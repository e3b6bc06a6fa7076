/*
 * Callback for a picked language. It logs the position under the cvv tag and records an ads_visit
 * message prefixed with the activity's analyticsPrefix. It then stores the model as the activity's
 * selected language.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import logging.AppLogger
import app.model.LanguageModel
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew

class LanguageModelAction(
    private val activity: LanguageActivityNew
) : Function2<LanguageModel, Int, Unit> {

    override fun invoke(model: LanguageModel, position: Int) {
        val logger = AppLogger.instance
        logger.tag("cvv")
        logger.info("onCreate: lang-position - $position")
        EventUtils.logMessage(activity.analyticsPrefix + "_ads_visit")
        activity.selectedLanguageModel = model
    }
}
