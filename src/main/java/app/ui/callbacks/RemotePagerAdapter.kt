/*
 * Supplies the onboarding ViewPager2 pages. hasExtraTab is fixed to false, so there are three
 * pages, each an OnboardingFragment told its index through the "pos" argument.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.onboarding.BoardingScanningFragment
import app.ui.onboarding.OnboardingFragment

class RemotePagerAdapter(mContext: AppCompatActivity) :
    FragmentStateAdapter(mContext.supportFragmentManager, mContext.lifecycle) {
    private val hasExtraTab = false
    override fun createFragment(position: Int): Fragment {
        // Because hasExtraTab is false, this condition is never true and BoardingScanningFragment
        // is never created.
        return if (hasExtraTab && position == 2) {
            BoardingScanningFragment()
        } else {
            OnboardingFragment()
            OnboardingFragment().apply {
                arguments = Bundle().also { it.putInt("pos", position) }
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, positions 0, 1 and 2 give three onboarding pages.
        return if (hasExtraTab) 4 else 3
    }

}
