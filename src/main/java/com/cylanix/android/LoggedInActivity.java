/*
 * Base for logged-in screens. onStart binds CylaNixService with BIND_AUTO_CREATE, so the service
 * is created if needed and stays bound until onStop. Dialog answers arrive through
 * ISimpleDialogListener, and a positive answer to request code 1 goes to the injected
 * LogoutPresenter.
 */
package com.cylanix.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cylanix.android.core.logout.LogoutPresenter;
import com.cylanix.android.services.CylaNixService;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import javax.inject.Inject;

/**
 * A screen of the logged-in part of the app: keeps CylaNixService bound while it is started and
 * answers the drawer's logout (request code 1) and update (request code 2) dialogs.
 */
public abstract class LoggedInActivity extends BaseActivity implements ISimpleDialogListener {
    @Inject LogoutPresenter logoutPresenter;

    /**
     * Both callbacks are ignored. The connection exists because bindService needs one, and the
     * same instance must later be passed to unbindService.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        bindService(new Intent(this, CylaNixService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds the connection bound in onStart, so each start's bind is matched by exactly one
        // unbind.
        unbindService(serviceConnection);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 1) {
            logoutPresenter.logout();
        }
        // Code 2, the update, installs nothing in this build (its updater is the EmptyUpdater).
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }
}
