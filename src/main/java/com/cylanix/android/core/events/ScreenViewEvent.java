package com.cylanix.android.core.events;

// Event fired when a screen is viewed.
public class ScreenViewEvent {
    /**
     * This field is not final, so subscribers can change the name after posting.
     */
    public String screenName;

    public ScreenViewEvent(String screenName) {
        this.screenName = screenName;
    }
}
