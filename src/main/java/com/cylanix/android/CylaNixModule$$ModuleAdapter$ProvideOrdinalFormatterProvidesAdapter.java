/*
 * Supplies OrdinalFormatter by delegating to CylaNixModule.provideOrdinalFormatter(). With nothing
 * to link, it overrides only get().
 */
package com.cylanix.android;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideOrdinalFormatterProvidesAdapter extends ProvidesBinding<OrdinalFormatter> implements Provider<OrdinalFormatter> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideOrdinalFormatterProvidesAdapter(CylaNixModule module) {
        // This key must match the string the play-state map adapter requests. Each get() returns a
        // new OrdinalFormatter.
        super("com.cylanix.android.OrdinalFormatter", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideOrdinalFormatter");
        this.module = module;
        setLibrary(true);
    }

    @Override public OrdinalFormatter get() {
        // The play-state map adapter links to this binding by key and calls get() when it builds
        // its map.
        return module.provideOrdinalFormatter();
    }
}
