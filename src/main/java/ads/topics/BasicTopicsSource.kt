/*
 * Plain TopicsSource that keeps the inherited request building, so only the ads SDK name is sent.
 */
package ads.topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class BasicTopicsSource(topicsManager: TopicsManager) : TopicsSource(topicsManager)
