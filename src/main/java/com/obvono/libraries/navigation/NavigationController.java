package com.obvono.libraries.navigation;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;

import com.obvono.libraries.navigation.model.PatternsUpdate;
import com.obvono.libraries.navigation.model.Visit;

/**
 * Interface for controlling navigation operations.
 */
public interface NavigationController {

    /**
     * State is read only through the LiveData getters below; changes go through the setters,
     * callAdapter, requestVisit, applyPatternsUpdate and reload.
     */
    LiveData<ConsumableValue<Boolean>> getMenuButtonVisible();

    LiveData<ConsumableValue<Visit>> getVisitRequests();

    LiveData<ConsumableValue<kotlin.Unit>> getReloadRequests();

    LiveData<PatternsUpdate> getPatternsUpdates();

    LiveData<ConsumableValue<Boolean>> getBackEnabled();

    LiveData<ConsumableValue<String>> getTitle();

    LiveData<ConsumableValue<String>> getWebViewScripts();

    LiveData<ConsumableValue<String>> getScripts();

    void setTitle(String title);

    void setMenuButtonVisible(boolean visible);

    void setBackEnabled(boolean enabled);

    void callAdapter(String method, String param, String originUrl);

    void requestVisit(Visit visit);

    void applyPatternsUpdate(PatternsUpdate update);

    void reload();
}
