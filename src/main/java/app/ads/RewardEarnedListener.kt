/*
 * Passes a rewarded ad's reward callback on as onRewarded, ignoring the RewardItem's type and
 * amount.
 */
package app.ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardEarnedListener(private val listener: AdShowListener): OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        listener.onRewarded()
    }

}
