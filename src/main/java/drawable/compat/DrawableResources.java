package drawable.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ResourceManagerInternal;

public final class DrawableResources {
    /**
     * Resolution is delegated entirely to ResourceManagerInternal; no caching or fallback here.
     */
    public static Drawable getDrawable (@NonNull Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
