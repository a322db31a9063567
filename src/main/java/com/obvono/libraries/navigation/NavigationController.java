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
     * State is read only through the LiveData getters below; changes go through the setters, navigate,
     * trackVisit, applyPatternsUpdate and goBack.
     */
    LiveData<ConsumableValue<Boolean>> getBackState();

    LiveData<ConsumableValue<Visit>> getNavigationState();

    LiveData<ConsumableValue<kotlin.Unit>> getLoadingState();

    LiveData<PatternsUpdate> getProgressState();

    LiveData<ConsumableValue<Boolean>> getErrorState();

    LiveData<ConsumableValue<String>> getTitle();

    LiveData<ConsumableValue<String>> getVisitState();

    LiveData<ConsumableValue<String>> getPatternsState();

    void setTitle(String title);

    void setVisible(boolean visible);

    void setLoading(boolean loading);

    void navigate(String url, String host, String protocol);

    void trackVisit(Visit visit);

    void applyPatternsUpdate(PatternsUpdate update);

    void goBack();
}
