package com.mimeza.fromm.fan;

import component.ComponentMarker;

/**
 * Its only state is the app-wide component passed to the constructor.
 */
public final class PushServiceInjector implements com.mimeza.fromm.fan.push.service.PushServiceContract, ComponentMarker {
    public final AppComponent appComponent;

    public PushServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
