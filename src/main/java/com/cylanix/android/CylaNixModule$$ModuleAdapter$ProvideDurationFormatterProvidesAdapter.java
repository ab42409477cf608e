/*
 * Binds ISOMinutesAndSecondsDurationFormatter by calling CylaNixModule.provideDurationFormatter().
 * It has no dependencies of its own, so only construction and get() are needed.
 */
package com.cylanix.android;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideDurationFormatterProvidesAdapter extends ProvidesBinding<ISOMinutesAndSecondsDurationFormatter> implements Provider<ISOMinutesAndSecondsDurationFormatter> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideDurationFormatterProvidesAdapter(CylaNixModule module) {
        // This key must match the string the play-state map adapter requests. It is NOT_SINGLETON,
        // so each get() builds a new formatter.
        super("com.cylanix.android.ISOMinutesAndSecondsDurationFormatter", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideDurationFormatter");
        this.module = module;
        setLibrary(true);
    }

    @Override public ISOMinutesAndSecondsDurationFormatter get() {
        // Delegates straight to the module. With no linked dependencies, this works even before
        // attach has run.
        return module.provideDurationFormatter();
    }
}
