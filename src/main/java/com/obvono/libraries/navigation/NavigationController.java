package com.obvono.libraries.navigation;

import androidx.lifecycle.K;

import com.obvono.libraries.navigation.model.PatternsUpdate;
import com.obvono.libraries.navigation.model.Visit;

/**
 * Interface for controlling navigation operations.
 */
public interface NavigationController {

    /**
     * State is read only through the K getters below; changes go through the setters, navigate,
     * trackVisit, applyPatternsUpdate and goBack.
     */
    K getBackState();

    K getNavigationState();

    K getLoadingState();

    K getProgressState();

    K getErrorState();

    K getTitle();

    K getVisitState();

    K getPatternsState();

    void setTitle(String title);

    void setVisible(boolean visible);

    void setLoading(boolean loading);

    void navigate(String url, String host, String protocol);

    void trackVisit(Visit visit);

    void applyPatternsUpdate(PatternsUpdate update);

    void goBack();
}
