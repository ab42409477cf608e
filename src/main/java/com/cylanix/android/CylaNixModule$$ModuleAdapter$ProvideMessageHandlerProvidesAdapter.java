/*
 * Binds MessageHandler to CylaNixModule.provideMessageHandler, which has no dependencies.
 */
package com.cylanix.android;

import com.cylanix.android.handlers.MessageHandler;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CylaNixModule$$ModuleAdapter$ProvideMessageHandlerProvidesAdapter extends ProvidesBinding<MessageHandler> implements Provider<MessageHandler> {
    private final CylaNixModule module;

    public CylaNixModule$$ModuleAdapter$ProvideMessageHandlerProvidesAdapter(CylaNixModule module) {
        // NOT_SINGLETON: each get builds a new AndroidMessageHandler around a new
        // android.os.Handler, tied to the looper of the thread that calls get.
        super("com.cylanix.android.handlers.MessageHandler", NOT_SINGLETON, "com.cylanix.android.CylaNixModule", "provideMessageHandler");
        this.module = module;
        setLibrary(true);
    }

    @Override public MessageHandler get() {
        return module.provideMessageHandler();
    }
}
