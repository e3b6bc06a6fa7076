package swipephotos;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview.SwipeAblePhotosActivity;

/**
 * Injects the fields of SwipeAblePhotosActivity; the activity component implements it and Hilt_SwipeAblePhotosActivity calls it.
 */
public interface SwipeAbleInjector {
    void inject(SwipeAblePhotosActivity activity);
}
