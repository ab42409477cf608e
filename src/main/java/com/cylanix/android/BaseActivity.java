/*
 * Base for activities: fills their @Inject fields from the application's graph, then inflates the
 * subclass's layout into the injected container.
 */
package com.cylanix.android;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import javax.inject.Inject;

/**
 * Injects the activity and puts the layout named by getLayoutId() in place.
 */
public abstract class BaseActivity extends FragmentActivity {
    @Inject ActivityContentContainer contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, which reads contentContainer.
        CylaNixApplication.get(this).inject(this);
        getLayoutInflater().inflate(getLayoutId(), contentContainer.get(this));
    }

    protected abstract int getLayoutId();
}
