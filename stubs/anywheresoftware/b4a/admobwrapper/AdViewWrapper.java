// Stand-in for the B4A AdMob library's AdViewWrapper (no network here): blank ads that load at once.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    private BA ba;
    private String event;

    /** A blank light grey banner. */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul);
        View v = new View(ba.context);
        v.setBackgroundColor(0xFFD3D3D3);
        setObject(v);
    }

    public void LoadAd() {
        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_receivead", false, null);
    }

    /**
     * Does nothing in this stub, unlike the AdMob library, which pauses the ad view.
     */
    public void Pause() {
    }

    public void Resume() {
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String event;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            event = eventName.toLowerCase(BA.cul);
        }

        /** Becomes ready on the main looper, then raises <event>_adloaded. */
        public void LoadAd(BA ignored) {
            BA.handler.post(() -> {
                ready = true;
                ba.raiseEvent2(this, true, event + "_adloaded", false);
            });
        }

        public boolean getReady() {
            return ready;
        }

        /** The ad is used up; <event>_adclosed follows as if the user closed it. */
        public void Show(BA ignored) {
            ready = false;
            ba.raiseEventFromDifferentThread(this, null, 0, event + "_adclosed", false, null);
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }

    public static class MobileAdsWrapper {
        public void Initialize(BA ba) {
        }
    }
}
