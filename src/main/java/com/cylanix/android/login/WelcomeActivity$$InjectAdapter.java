/*
 * Creates and fills WelcomeActivity instances for the dependency-injection linker. attach resolves
 * a provider binding for WelcomePresenter and a members-only binding for BaseActivity, and
 * getDependencies reports both. get builds a new activity and injectMembers takes an existing one;
 * both end in injectFields. attach must run before get or injectMembers, because both binding
 * fields stay null until it does.
 */
package com.cylanix.android.login;

import com.cylanix.android.BaseActivity;
import com.cylanix.android.core.login.WelcomePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WelcomeActivity$$InjectAdapter extends Binding<WelcomeActivity>
        implements MembersInjector<WelcomeActivity>, Provider<WelcomeActivity> {
    private Binding<WelcomePresenter> presenterBinding;
    private Binding<BaseActivity> baseActivityBinding;

    public WelcomeActivity$$InjectAdapter() {
        super("com.cylanix.android.login.WelcomeActivity", "members/com.cylanix.android.login.WelcomeActivity", false, WelcomeActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<WelcomePresenter>) linker.requestBinding("com.cylanix.android.core.login.WelcomePresenter", WelcomeActivity.class, getClass().getClassLoader());
        // The "members/" key asks only for BaseActivity's injected fields, which are then written
        // onto this same activity object.
        baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.cylanix.android.BaseActivity", WelcomeActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Both bindings are reported as dependencies and none as injectable.
        dependencies.add(presenterBinding);
        dependencies.add(baseActivityBinding);
    }

    @Override
    public WelcomeActivity get() {
        WelcomeActivity result = new WelcomeActivity();
        injectFields(result);
        return result;
    }

    @Override
    public void injectMembers(WelcomeActivity object) {
        injectFields(object);
    }

    /**
     * The presenter is set first, then BaseActivity's members, both on the instance passed in.
     */
    private void injectFields(WelcomeActivity welcomeActivity) {
        welcomeActivity.presenter = presenterBinding.get();
        baseActivityBinding.injectMembers(welcomeActivity);
    }
}
