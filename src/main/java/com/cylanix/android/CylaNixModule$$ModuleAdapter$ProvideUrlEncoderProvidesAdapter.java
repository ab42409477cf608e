/*
 * Binds UrlEncoder to CylaNixModule.provideUrlEncoder as a singleton with no dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.api.UrlEncoder;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideUrlEncoderProvidesAdapter extends ProvidesBinding<UrlEncoder> implements Provider<UrlEncoder> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideUrlEncoderProvidesAdapter(CylaNixModule module) {
        // The one StaticUrlEncoderUTF8 this yields is passed to the HttpAnalytics layer when
        // HttpProvider is built.
        super("com.cylanix.android.api.UrlEncoder", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideUrlEncoder");
        this.module = module;
        setLibrary(true);
    }

    @Override public UrlEncoder get() {
        return module.provideUrlEncoder();
    }
}
