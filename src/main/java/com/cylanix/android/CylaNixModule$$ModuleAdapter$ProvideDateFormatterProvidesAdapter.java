/*
 * Binds CylaNixDateFormatter to CylaNixModule.provideDateFormatter, which has no dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.core.CylaNixDateFormatter;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideDateFormatterProvidesAdapter extends ProvidesBinding<CylaNixDateFormatter> implements Provider<CylaNixDateFormatter> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideDateFormatterProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON, so each get builds a new formatter. The module gives each one its own
        // SimpleDateFactory instead of the singleton DateFactory binding.
        super("com.cylanix.android.core.CylaNixDateFormatter", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideDateFormatter");
        this.module = module;
        setLibrary(true);
    }

    @Override public CylaNixDateFormatter get() {
        return module.provideDateFormatter();
    }
}
