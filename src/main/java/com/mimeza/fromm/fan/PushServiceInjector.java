package com.mimeza.fromm.fan;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Its only state is the app-wide component passed to the constructor.
 */
public final class PushServiceInjector implements com.mimeza.fromm.fan.push.service.PushServiceContract, GeneratedComponent {
    public final AppComponent appComponent;

    public PushServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
