/*
 * Binds SessionParser to CylaNixModule.provideSessionParser, a singleton with no dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.api.SessionParser;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideSessionParserProvidesAdapter extends ProvidesBinding<SessionParser> implements Provider<SessionParser> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideSessionParserProvidesAdapter(CylaNixModule module) {
        // One JsonSessionParser is created and handed to the authenticating HTTP provider when
        // that singleton is built.
        super("com.cylanix.android.api.SessionParser", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideSessionParser");
        this.module = module;
        setLibrary(true);
    }

    @Override public SessionParser get() {
        return module.provideSessionParser();
    }
}
