/*
 * Application object that owns a ComponentManager built over itself and answers provide() by
 * delegating to it. On the first onCreate it requests the AppComponent and creates a WorkerPool of
 * size 16, then calls the framework's onCreate.
 */
package org.melverex.smsgateway;

import android.app.Application;

import core.ComponentHolder;

import app.di.AppComponent;

import manager.ComponentManager;

import pool.WorkerPool;

import app.function.Provider;

import supplier.ComponentSupplier;

public final class MyApplication extends Application implements ComponentHolder, Provider {

    public final ComponentManager componentManager = new ComponentManager(new ComponentSupplier(this));
    public boolean initialized = false;

    public WorkerPool workerPool;

    @Override
    public final Object provide() {
        return componentManager.provide();
    }

    @Override
    public void onCreate() {
        // The flag keeps a second onCreate from requesting the component again and replacing
        // workerPool. A non-AppComponent result from provide() throws ClassCastException, and a
        // null one throws NullPointerException.
        if (!initialized) {
            initialized = true;
            ((AppComponent) componentManager.provide()).getClass();
            workerPool = new WorkerPool(16);
        }
        super.onCreate();
    }
}
