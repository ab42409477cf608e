/*
 * Provides the Map<String, PlayStatePresenter> singleton. attach() looks up the OrdinalFormatter
 * and ISOMinutesAndSecondsDurationFormatter bindings by key, getDependencies() reports both to the
 * linker, and get() passes one instance of each to CylaNixModule.providePlayStatePresentersMap.
 * The linker calls attach before get, so neither field is null when the map is built.
 */
package com.cylanix.android;

import com.cylanix.android.core.fixtures.PlayStatePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvidePlayStatePresentersMapProvidesAdapter extends ProvidesBinding<Map<String, PlayStatePresenter>> implements Provider<Map<String, PlayStatePresenter>> {
    private final CylaNixModule module;
    /**
     * Both binding fields are null until attach runs, and get() dereferences them.
     */
    private Binding<OrdinalFormatter> ordinalFormatter;
    private Binding<ISOMinutesAndSecondsDurationFormatter> durationFormatter;

    public CylaNixModule$$ModuleAdapter$ProvidePlayStatePresentersMapProvidesAdapter(CylaNixModule module) {
        // The key spells out the full generic type, including the space after the comma. It must
        // match the contributed key character for character. Singleton, so the map is built once.
        super("java.util.Map<java.lang.String, com.cylanix.android.core.fixtures.PlayStatePresenter>", IS_SINGLETON, "com.cylanix.android.CylaNixModule", "providePlayStatePresentersMap");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        // Both formatter bindings are NOT_SINGLETON. The map is built only once, so each presenter
        // keeps the formatter instances it received on that first get().
        ordinalFormatter = (Binding<OrdinalFormatter>) linker.requestBinding("com.cylanix.android.OrdinalFormatter", CylaNixModule.class, getClass().getClassLoader());
        durationFormatter = (Binding<ISOMinutesAndSecondsDurationFormatter>) linker.requestBinding("com.cylanix.android.ISOMinutesAndSecondsDurationFormatter", CylaNixModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into the first set because they are values passed to the provider method, so the
        // members-injection set stays empty.
        getBindings.add(ordinalFormatter);
        getBindings.add(durationFormatter);
    }

    @Override public Map<String, PlayStatePresenter> get() {
        // ordinalFormatter is passed first and durationFormatter second, in
        // providePlayStatePresentersMap's parameter order.
        return module.providePlayStatePresentersMap(ordinalFormatter.get(), durationFormatter.get());
    }
}
