package drawable.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.K_2;

public final class DrawableResources {
    /**
     * Resolution is delegated entirely to K_2.c(); no caching or fallback here.
     */
    public static Drawable getDrawable (@NonNull Context context, int resId) {
        return K_2.c().e(context, resId);
    }
}
