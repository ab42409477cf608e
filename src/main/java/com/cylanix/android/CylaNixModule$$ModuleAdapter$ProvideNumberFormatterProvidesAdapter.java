/*
 * Binds CylaNixNumberFormatter to CylaNixModule.provideNumberFormatter. Without dependencies, it
 * needs no attach or getDependencies step, and get calls the module each time it is asked.
 */
package com.cylanix.android;

import com.cylanix.android.core.CylaNixNumberFormatter;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideNumberFormatterProvidesAdapter extends ProvidesBinding<CylaNixNumberFormatter> implements Provider<CylaNixNumberFormatter> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideNumberFormatterProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON and has no dependencies, so each get() returns a new
        // CylaNixNumberFormatter.
        super("com.cylanix.android.core.CylaNixNumberFormatter", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideNumberFormatter");
        this.module = module;
        setLibrary(true);
    }

    @Override public CylaNixNumberFormatter get() {
        // The module uses the no-argument constructor, and this adapter keeps no reference to what
        // it returns.
        return module.provideNumberFormatter();
    }
}
