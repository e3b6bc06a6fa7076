package app.injection;

import androidremote.ui.AndroidRemoteActivityInjector;

import app.audio.AudioActivityInjector;
import app.cast.ui.CastActivityInjector;
import app.casting.viewmodel.CastingActivityInjector;
import app.devices.DevicesActivityInjector;
import app.gallery.GalleryActivityInjector;
import app.help.HelpActivityInjector;
import app.intro.IntroActivityInjector;
import app.media.browser.MediaBrowserActivityInjector;
import app.media.browser.MediaPlayerActivityInjector;
import app.mirror.MirrorActivityInjector;
import app.player.PlayerActivityInjector;
import app.search.SearchActivityInjector;
import app.splash.SplashActivityInjector;
import app.touch.TouchActivityInjector;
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
import app.ui.listeners.ConnectActivityInjector;
import app.ui.listeners.HomeActivityInjector;
import app.ui.listeners2.BrowserCommand;
import app.ui.remote.ActivityConfigurator;
import app.ui2.MainScreenActivityInjector;
import app.ui2.RemoteScreenActivityInjector;
import casting.ui.click.InitialCastingCallback;

import dagger.Subcomponent;

/**
 * Dagger subcomponent whose supertypes are the injector and callback interfaces for each activity
 * and screen. Dagger generates one members-injection method per inherited interface. A new
 * activity only gets its fields filled if its injector interface is added to this list. g7.a_2 is
 * implemented by every component in this package.
 */
@Subcomponent
public abstract class AppSubcomponent implements BrowserCommand, TouchActivityInjector, AndroidRemoteActivityInjector, CastingActivityInjector, InitialCastingCallback, CastActivityInjector, MirrorActivityInjector, MediaBrowserActivityInjector, MediaPlayerActivityInjector, GalleryActivityInjector, PlayerActivityInjector, AudioActivityInjector, HomeActivityInjector, ConnectActivityInjector, BaseSubscribeNewActivityListener, BoardingAction, BrandSelectionListener, FeedbackActivityListener, FeedbackRemoteActivityListener, LanguageActivityListener, PermissionResultListener, PremiumActivityListener, PrivacyPolicyActivityListener, RecentActivityAction, RokuRemoteAction, SamsungRemoteSelectionListener, SettingsActivityListener, ThemesAction, TutorialAction, DevicesActivityInjector, ActivityConfigurator, HelpActivityInjector, SearchActivityInjector, IntroActivityInjector, SplashActivityInjector, MainScreenActivityInjector, RemoteScreenActivityInjector, c7.a_2, d7.f_2.a_2, g7.a_2 {
}
