package app.ui.onboarding;

import app.media.helper.AudiosPicker;

import kotlin.jvm.functions.Function0;

public final class ContentProbeAction implements Function0 {
    public final Object target;
    public final int kind;

    public ContentProbeAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 reports whether the scanning page's native layout holds an ad view. Any other
        // kind returns the
        // picker's ContentResolver.
        switch (kind) {
            case 0:
                // This counts attached child views, not adapter items.
                return ((BoardingScanningFragment) target).getBinding().nativeLayout.getChildCount() > 0;
            default:
                AudiosPicker audiosPicker = (AudiosPicker) target;
                return audiosPicker.getContext().getContentResolver();
        }
    }
}
