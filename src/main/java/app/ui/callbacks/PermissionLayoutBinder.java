/*
 * Builds a RemoteLayoutBinding, or in its other mode shows a disconnect ad for
 * AndroidRemoteActivity. Mode 0 inflates a layout with PermissionActivity's inflater and walks a
 * fixed chain of ViewFinder lookups. It keeps the views the binding needs and only checks the
 * others for presence. The first lookup that returns null ends the chain and raises
 * NullPointerException naming that view's resource. Any mode other than 0 passes the activity's
 * lifecycle, its full-screen ad, its lifecycle scope and a new AndroidRemoteCallback to
 * CastingDisconnectAds.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RemoteLayoutBinding;
import app.databinding.ShimmerFrameContainerBinding;
import app.touch.CastingDisconnectAds;
import app.ui.binding.ViewFinder;

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionLayoutBinder implements Function0 {

    /**
     * Fixed at construction, and the activity must match it: a PermissionActivity for 0 and an
     * AndroidRemoteActivity otherwise, or invoke throws ClassCastException.
     */
    public final int mode;

    public final BaseActivity activity;

    /**
     * Only stores the activity and mode; nothing is inflated or shown until invoke runs.
     */
    public PermissionLayoutBinder(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    /**
     * Returns the binding in mode 0 and Unit.INSTANCE otherwise, so callers must cast the result
     * according to the mode they constructed with.
     */
    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // Inflating with a null root and attachToRoot false leaves the view unattached, so
                // the caller decides where the returned root is placed.
                View view = ((PermissionActivity) baseActivity).getLayoutInflater().inflate(2131623985, null, false);
                // Each required view is looked up in turn; the id of the first missing one is reported
                int missingId = 2131427414;
                // missingId is assigned before every lookup rather than after it, so when a lookup
                // returns null the variable already holds that view's id and no later lookup runs.
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131427414, view);
                if (relativeLayout != null) {
                    missingId = 2131427517;
                    AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(2131427517, view);
                    if (textView != null) {
                        missingId = 2131427642;
                        // This ConstraintLayout and the one checked next must exist, but the
                        // binding receives no reference to either.
                        if ((ConstraintLayout) ViewFinder.findChildViewById(2131427642, view) != null) {
                            missingId = 2131427674;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(2131427674, view) != null) {
                                missingId = 2131428069;
                                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(2131428069, view);
                                // imageView and secondImageView are kept for the binding, unlike
                                // the three image views checked right after them.
                                if (imageView != null) {
                                    missingId = 2131428070;
                                    AppCompatImageView secondImageView = (AppCompatImageView) ViewFinder.findChildViewById(2131428070, view);
                                    if (secondImageView != null) {
                                        missingId = 2131428098;
                                        // These three image views abort binding when absent, yet
                                        // RemoteLayoutBinding never stores them.
                                        if ((AppCompatImageView) ViewFinder.findChildViewById(2131428098, view) != null) {
                                            missingId = 2131428099;
                                            if ((AppCompatImageView) ViewFinder.findChildViewById(2131428099, view) != null) {
                                                missingId = 2131428132;
                                                if ((AppCompatImageView) ViewFinder.findChildViewById(2131428132, view) != null) {
                                                    // The root itself is cast to ConstraintLayout, so a
                                                    // layout whose top view has another type throws
                                                    // ClassCastException here instead of the
                                                    // missing-view error.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    missingId = 2131428385;
                                                    RelativeLayout secondRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131428385,
                                                            view);
                                                    if (secondRelativeLayout != null) {
                                                        missingId = 2131428386;
                                                        View includedView = ViewFinder.findChildViewById(2131428386, view);
                                                        if (includedView != null) {
                                                            // The included child is passed to
                                                            // ShimmerFrameContainerBinding.bind, and that
                                                            // binding, not the raw view, goes into
                                                            // RemoteLayoutBinding.
                                                            ShimmerFrameContainerBinding shimmerBinding = ShimmerFrameContainerBinding.bind(includedView);
                                                            missingId = 2131428741;
                                                            AppCompatTextView secondTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131428741,
                                                                    view);
                                                            if (secondTextView != null) {
                                                                missingId = 2131428742;
                                                                AppCompatTextView thirdTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131428742,
                                                                        view);
                                                                if (thirdTextView != null) {
                                                                    missingId = 2131428776;
                                                                    // These four text views, and the two checked after
                                                                    // fourthTextView, are presence checks only; a null
                                                                    // from any of them still aborts with its own id.
                                                                    if ((AppCompatTextView) ViewFinder.findChildViewById(2131428776,
                                                                            view) != null) {
                                                                        missingId = 2131428777;
                                                                        if ((AppCompatTextView) ViewFinder.findChildViewById(2131428777,
                                                                                view) != null) {
                                                                            missingId = 2131428865;
                                                                            if ((AppCompatTextView) ViewFinder.findChildViewById(2131428865,
                                                                                    view) != null) {
                                                                                missingId = 2131428866;
                                                                                if ((AppCompatTextView) ViewFinder.findChildViewById(2131428866,
                                                                                        view) != null) {
                                                                                    missingId = 2131428899;
                                                                                    AppCompatTextView fourthTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131428899,
                                                                                            view);
                                                                                    if (fourthTextView != null) {
                                                                                        missingId = 2131428919;
                                                                                        if ((AppCompatTextView) ViewFinder.findChildViewById(2131428919,
                                                                                                view) != null) {
                                                                                            missingId = 2131428920;
                                                                                            if ((AppCompatTextView) ViewFinder.findChildViewById(2131428920,
                                                                                                    view) != null) {
                                                                                                // Reached only when all 20 lookups return non-null;
                                                                                                // the binding keeps the root plus 9 of those views,
                                                                                                // with the included one wrapped in its
                                                                                                // ShimmerFrameContainerBinding.
                                                                                                return new RemoteLayoutBinding(rootLayout, relativeLayout, textView, imageView,
                                                                                                        secondImageView, secondRelativeLayout, shimmerBinding, secondTextView, thirdTextView,
                                                                                                        fourthTextView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Worked case: if the first two lookups succeed and the first ConstraintLayout is
                // absent, missingId is 2131427642, and getResourceName turns it into that
                // resource's name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                // The failure is thrown rather than returned, so callers never receive a partial
                // binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                AndroidRemoteActivity androidActivity = (AndroidRemoteActivity) baseActivity;
                // The ad call receives both the lifecycle and a lifecycle scope tied to
                // androidActivity, plus a new AndroidRemoteCallback built with mode 1 as its last
                // argument; invoke returns Unit.INSTANCE once the call returns.
                CastingDisconnectAds.INSTANCE.showDisconnectAd(androidActivity.getLifecycle(), androidActivity.getActivity(),
                        androidActivity.getMyFullScreenAd(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(androidActivity),
                        new AndroidRemoteCallback(androidActivity, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
