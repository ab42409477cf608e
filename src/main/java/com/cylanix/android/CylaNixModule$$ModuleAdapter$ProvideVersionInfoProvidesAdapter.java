/*
 * Binds VersionInfo to CylaNixModule.provideVersionInfo as a singleton with no dependencies.
 */
package com.cylanix.android;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideVersionInfoProvidesAdapter extends ProvidesBinding<VersionInfo> implements Provider<VersionInfo> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideVersionInfoProvidesAdapter(CylaNixModule module) {
        // The key names VersionInfo from this same package, and the module answers it with a
        // ReleaseVersionInfo instance.
        super("com.cylanix.android.VersionInfo", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "provideVersionInfo");
        this.module = module;
        setLibrary(true);
    }

    @Override public VersionInfo get() {
        return module.provideVersionInfo();
    }
}
