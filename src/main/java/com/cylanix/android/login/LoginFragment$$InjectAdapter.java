/*
 * Creates and fills LoginFragment instances for the dependency-injection linker. attach resolves a
 * provider binding for LoginPresenter and a members-only binding for BaseFragment, and
 * getDependencies reports both to the linker. get builds a new fragment and injectMembers takes an
 * existing one; both end in injectFields. attach must run before either of them, because both
 * binding fields stay null until it does.
 */
package com.cylanix.android.login;

import com.cylanix.android.BaseFragment;
import com.cylanix.android.core.login.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginFragment$$InjectAdapter extends Binding<LoginFragment>
        implements MembersInjector<LoginFragment>, Provider<LoginFragment> {
    private Binding<LoginPresenter> presenterBinding;
    private Binding<BaseFragment> baseFragmentBinding;

    public LoginFragment$$InjectAdapter() {
        super("com.cylanix.android.login.LoginFragment", "members/com.cylanix.android.login.LoginFragment", false, LoginFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<LoginPresenter>) linker.requestBinding("com.cylanix.android.core.login.LoginPresenter", LoginFragment.class, getClass().getClassLoader());
        // The "members/" key asks for a binding that only fills BaseFragment's injected fields, so
        // the superclass members are set on the same fragment object rather than on a new one.
        baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.cylanix.android.BaseFragment", LoginFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Both bindings are reported as dependencies and none as injectable.
        dependencies.add(presenterBinding);
        dependencies.add(baseFragmentBinding);
    }

    @Override
    public LoginFragment get() {
        LoginFragment result = new LoginFragment();
        injectFields(result);
        return result;
    }

    @Override
    public void injectMembers(LoginFragment object) {
        injectFields(object);
    }

    /**
     * The fragment's own presenter is set first and BaseFragment's members second, both on the one
     * instance passed in.
     */
    private void injectFields(LoginFragment loginFragment) {
        loginFragment.presenter = presenterBinding.get();
        baseFragmentBinding.injectMembers(loginFragment);
    }
}
