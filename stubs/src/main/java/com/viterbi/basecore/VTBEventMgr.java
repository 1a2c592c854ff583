// Stand-in for the maker's ad/statistics SDK (not served): shows no ads and sends nothing; each callback
// finishes at once. The personalised-content choice is kept in preferences.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    /** True while an ad page is open over the launcher; never, here. */
    public boolean statWebStatus() {
        return false;
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    public void statEventTab(Activity activity, String page) {
    }

    public void statEventActivity(Activity activity) {
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public boolean statEventPersonalType(Context context) {
        return context.getSharedPreferences("vtb_event", Context.MODE_PRIVATE).getBoolean("personal_type", true);
    }

    public void statEventPersonalType(Context context, boolean on) {
        context.getSharedPreferences("vtb_event", Context.MODE_PRIVATE).edit().putBoolean("personal_type", on).apply();
    }
}
