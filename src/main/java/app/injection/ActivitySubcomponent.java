/*
 * Declares the Dagger subcomponent for fragment and screen injection. Its supertypes are the
 * injector interfaces for remote lists, grids and details, keyboard, keypad, channels, the
 * onboarding screens, the main and remote screens, plus c7.b_2 and g7.a_2. The generated
 * implementation must supply every method these interfaces declare.
 */
package app.injection;

import app.channels.ChannelsFragmentInjector;
import app.keyboard.KeyboardFragmentInjector;
import app.keyboard.KeypadFragmentInjector;
import app.remotes.RemoteDetailFragmentInjector;
import app.remotes.RemoteGridFragmentInjector;
import app.remotes.RemoteListFragmentInjector;
import app.ui.onboarding.CategoryInjector;
import app.ui.onboarding.ExtraInjector;
import app.ui.onboarding.FragmentInjector;
import app.ui.onboarding.ListInjector;
import app.ui.onboarding.RecentInjector;
import app.ui.onboarding.ScreenInjector;
import app.ui.remote.FireRemoteInjector;
import app.ui2.MainScreenFragmentInjector;
import app.ui2.RemoteScreenFragmentInjector;

import dagger.Subcomponent;

/**
 * A fragment whose injector interface is not listed here gets no injection method from this
 * subcomponent.
 */
@Subcomponent
public abstract class ActivitySubcomponent implements RemoteListFragmentInjector, RemoteGridFragmentInjector, RemoteDetailFragmentInjector, KeyboardFragmentInjector, KeypadFragmentInjector, ChannelsFragmentInjector, FireRemoteInjector, MainScreenFragmentInjector, RemoteScreenFragmentInjector, ScreenInjector, ListInjector, FragmentInjector, CategoryInjector, RecentInjector, ExtraInjector, c7.b_2, g7.a_2 {
}
