/*
 * Window-insets listener that moves view w of an l.f_2 object below the top inset and maintains a
 * guard view E drawn behind that area. It fits the insets against C, copies the resulting top,
 * left and right into w's margins, then creates or resizes E to the top margin and the root
 * insets' sides. It colours E by the light status bar flag. The top inset passed on is zeroed when
 * E shows and K_3 is false.
 */
package app.injection;

import W.C0_2;
import W.c0_2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ViewUtils;

import java.lang.reflect.Method;

public final class InsetsListener implements W.G_2 {
    public final Object sheet;

    public InsetsListener(Object obj) {
        this.sheet = obj;
    }

    @Override
    public C0_2 a(View view, C0_2 insets) {
        // originalTop is compared with newTop at the end, and the insets object is rebuilt only
        // when they differ.
        int originalTop = insets.d();
        l.f_2 delegate = (l.f_2) sheet;
        int newTop = insets.d();
        boolean showGuard;
        // Without a w whose params are MarginLayoutParams there is nothing to adjust, and the
        // guard is hidden.
        if (delegate.w != null && delegate.w.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.w.getLayoutParams();
            boolean marginsChanged;
            // Margins are computed only while w is shown; a hidden w only has a nonzero top margin
            // reset to 0.
            if (delegate.w.isShown()) {
                // m0 and n0 are allocated together once and reused by every later call.
                if (delegate.m0 == null) {
                    delegate.m0 = new Rect();
                    delegate.n0 = new Rect();
                }
                Rect rect = delegate.m0;
                Rect localRect = delegate.n0;
                // rect holds the incoming insets in Rect order left, top, right, bottom.
                // computeFitSystemWindows may then rewrite it in place, and its top, left and
                // right become the new margins.
                rect.set(insets.b(), insets.d(), insets.c(), insets.a());
                ViewGroup viewGroup = delegate.C;
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtils.Api29Impl.computeFitSystemWindows(viewGroup, rect, localRect);
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!ViewUtils.a) {
                        ViewUtils.a = true;
                        try {
                            Class[] arr = new Class[2];
                            arr[0] = Rect.class;
                            arr[1] = Rect.class;
                            Method method2 = View.class.getDeclaredMethod("computeFitSystemWindows", arr);
                            ViewUtils.b = method2;
                            if (!method2.isAccessible()) {
                                ViewUtils.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException unused) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    // If the lookup or the call failed, rect keeps the raw insets and is used
                    // unchanged.
                    Method method = ViewUtils.b;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, new Object[]{rect, localRect});
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                // The guard's side margins come from C's root insets and fall back to 0 when there
                // are none.
                C0_2 rootInsets = c0_2.e_2.a(delegate.C);
                int insetLeft = 0;
                if (rootInsets != null) {
                    insetLeft = rootInsets.b();
                }
                int insetRight = 0;
                if (rootInsets != null) {
                    insetRight = rootInsets.c();
                }
                // Margins are written only when one differs, and marginsChanged triggers the
                // single setLayoutParams below. For example, a top of 63 against a stored 0 writes
                // all three margins.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = delegate.k_3;
                // The status guard view covers the area behind the status bar
                if (top > 0 && delegate.E == null) {
                    delegate.E = new View(context);
                    delegate.E.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    layoutParams2.leftMargin = insetLeft;
                    layoutParams2.rightMargin = insetRight;
                    delegate.C.addView(delegate.E, -1, layoutParams2);
                } else {
                    // This branch also runs when top is 0, so an existing guard shrinks to height
                    // 0. Its params are reset only when a value differs.
                    View existingGuard = delegate.E;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        if (marginLayoutParams.height != layoutParams.topMargin || marginLayoutParams.leftMargin != insetLeft || marginLayoutParams.rightMargin != insetRight) {
                            marginLayoutParams.height = layoutParams.topMargin;
                            marginLayoutParams.leftMargin = insetLeft;
                            marginLayoutParams.rightMargin = insetRight;
                            delegate.E.setLayoutParams(marginLayoutParams);
                        }
                    }
                }
                View guardView = delegate.E;
                showGuard = guardView != null;
                // The colour is chosen only while the guard is not yet visible, just before the
                // final step shows it, and is not recomputed while it stays visible.
                if (showGuard && guardView.getVisibility() != 0) {
                    View statusGuard = delegate.E;
                    // Light status bar flag selects the light guard color
                    statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 8192) != 0
                            ? L.a_2.getColor(context, 2131099656) : L.a_2.getColor(context, 2131099655));
                }
                // Unless K_3 is set, a present guard takes the top inset, and the top passed on
                // becomes 0.
                if (!delegate.K_3 && showGuard) {
                    newTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showGuard = false;
                marginsChanged = true;
            } else {
                showGuard = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                delegate.w.setLayoutParams(layoutParams);
            }
        } else {
            showGuard = false;
        }
        // Visibility is applied last, so every path, including the branches where w is missing or
        // hidden, hides the guard when showGuard is false.
        View guard = delegate.E;
        if (guard != null) {
            guard.setVisibility(showGuard ? 0 : 8);
        }
        // For example, originalTop 63 with a present guard and K_3 false passes on insets with top
        // 0 and the left, right and bottom unchanged.
        return c0_2.j(view, originalTop != newTop ? insets.f(insets.b(), newTop, insets.c(), insets.a()) : insets);
    }
}
