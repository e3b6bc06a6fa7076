/*
 * Switches the recent-devices list between list and grid layout on click: flips the stored layout
 * flag, logs an event, swaps the toggle icon and layout manager to match, then rebinds the
 * adapter.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity;

import app.analytics.AppPreferences;
import app.analytics.EventUtils;
import app.databinding.ActivityRecentBinding;

public final class RecentLayoutToggleClickListener implements View.OnClickListener {
    public final ActivityRecentBinding binding;
    public final RecentActivity activity;

    public RecentLayoutToggleClickListener(RecentActivity recentActivity, ActivityRecentBinding activityRecentBinding) {
        this.activity = recentActivity;
        this.binding = activityRecentBinding;
    }

    @Override
    public final void onClick(View view) {
        int zeroIndex = RecentActivity.ZERO_INDEX;
        RecentActivity recentActivity = this.activity;

        AppPreferences sharedPref = recentActivity.getSharedPref();
        boolean newListView = !recentActivity.getSharedPref().isListView();
        // apply() updates the in-memory preferences at once and writes to disk later, so reads of
        // this key just below already see the flipped value.
        sharedPref.prefs.edit().putBoolean("is_list", newListView).apply();
        ActivityRecentBinding activityRecentBinding = this.binding;
        // In list mode the icon and event name refer to grid view, the layout a further tap
        // switches to.
        if (recentActivity.getSharedPref().isListView()) {
            EventUtils.logEvent(recentActivity.getActivity(), "Recent_Tab_Grid_View");
            activityRecentBinding.toggleIcon.setImageResource(2131231201);
        } else {
            EventUtils.logEvent(recentActivity.getActivity(), "Recent_Tab_List_View");
            activityRecentBinding.toggleIcon.setImageResource(2131231647);
        }
        // Orientation 1 is vertical with no reversed layout; grid mode uses two columns.
        activityRecentBinding.recyclerView.setLayoutManager(recentActivity.getSharedPref().isListView() ? new LinearLayoutManager(recentActivity.getActivity(), 1, false) : new GridLayoutManager(recentActivity.getActivity(), 2));
        // Rebinds every item so existing rows are laid out by the new manager.
        recentActivity.getSavedDeviceAdapter().notifyDataSetChanged();
    }
}
