package app.injection;

import androidremote.ui.AndroidRemoteInjector;

import wificreated.WifiCreatedInjector;
import app.cast.ui.CastMediaInjector;
import app.casting.viewmodel.CastingDeviceInjector;
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityABInjector;
import swipephotos.SwipeAbleInjector;
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.IrTvCheckActivityInjector;
import app.media.browser.PhotoCastInjector;
import app.media.browser.PlayerCastInjector;
import wifidirect.WifiP2pInjector;
import videoplayer.ExoPlayerInjector;
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivityInjector;
import app.touch.DefaultRemoteInjector;
import app.ui.callbacks.BaseSubscribeNewActivityListener;
import app.ui.callbacks.BoardingAction;
import app.ui.callbacks.BrandSelectionListener;
import app.ui.callbacks.FeedbackActivityListener;
import app.ui.callbacks.FeedbackRemoteActivityListener;
import app.ui.callbacks.LanguageActivityListener;
import app.ui.callbacks.PermissionResultListener;
import app.ui.callbacks.PremiumActivityListener;
import app.ui.callbacks.PrivacyPolicyActivityListener;
import app.ui.callbacks.RecentActivityAction;
import app.ui.callbacks.RokuRemoteAction;
import app.ui.callbacks.SamsungRemoteSelectionListener;
import app.ui.callbacks.SettingsActivityListener;
import app.ui.callbacks.ThemesAction;
import app.ui.callbacks.TutorialAction;
import app.ui.listeners.ShowNewTutorialInjector;
import app.ui.listeners.MainActivityInjector;
import app.ui.listeners2.BrowserCommand;
import app.ui.remote.FireRemoteActivityInjector;
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivityInjector;
import casting.ui.click.InitialCastingCallback;

import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Dagger subcomponent whose supertypes are the injector and callback interfaces for each activity
 * and screen; ActivityComponentImpl writes one members-injection method per inherited interface. A
 * new activity only gets its fields filled if its injector interface is added to this list.
 * GeneratedComponent is implemented by every component in this package.
 */
@Subcomponent
public abstract class AppSubcomponent implements BrowserCommand, DefaultRemoteInjector, AndroidRemoteInjector, CastingDeviceInjector, InitialCastingCallback, CastMediaInjector, WifiP2pInjector, PhotoCastInjector, PlayerCastInjector, SwipeAbleInjector, ExoPlayerInjector, WifiCreatedInjector, MainActivityInjector, ShowNewTutorialInjector, BaseSubscribeNewActivityListener, BoardingAction, BrandSelectionListener, FeedbackActivityListener, FeedbackRemoteActivityListener, LanguageActivityListener, PermissionResultListener, PremiumActivityListener, PrivacyPolicyActivityListener, RecentActivityAction, RokuRemoteAction, SamsungRemoteSelectionListener, SettingsActivityListener, ThemesAction, TutorialAction, BrandsActivityABInjector, FireRemoteActivityInjector, IrTvCheckActivityInjector, IrTvTestActivityInjector, IrRemoteActivityInjector, GeneratedComponent {
}
