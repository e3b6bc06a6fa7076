/*
 * Handles a Boolean result in one of two ways chosen by type: running a stored action, or leaving
 * onboarding for the brand list.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ui.onboarding.BoardingScanningFragment;
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoardingCallbackHandler implements Function1 {

    public final int type;

    public final Object target;

    public BoardingCallbackHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.type) {
            // The Boolean's value is ignored. A non-Boolean argument still fails the cast, and a
            // null one throws NullPointerException, before the stored action runs.
            case 0: {
                ((Boolean) obj).booleanValue();
                int i = BoardingActivity.INITIAL_POSITION;
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) obj).getClass();
                BoardingScanningFragment boardingScanningFragment = (BoardingScanningFragment) obj2;
                // The fragment is marked as leaving before the brand screen starts and the host
                // activity finishes. The fragment must be attached, because getActivity() is
                // dereferenced for finish().
                boardingScanningFragment.isLeaving = true;
                Intent intent = new Intent(boardingScanningFragment.getActivity(), BrandsActivityAB.class);
                // BrandsActivityAB receives isFromBoarding=true so it can tell it was opened from
                // onboarding.
                intent.putExtra("isFromBoarding", true);
                boardingScanningFragment.startActivity(intent);
                boardingScanningFragment.getActivity().finish();
                return Unit.INSTANCE;
            }
        }
    }
}
