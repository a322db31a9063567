/*
 * Exposes the menu and a side-menu-hidden flag as LiveData of ConsumableValue wrappers, with
 * setters taking the same value types, and returns domain strings for a given Menu.
 */
package com.obvono.libraries.common.menu;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;

import com.obvono.libraries.common.menu.model.Menu;

import java.util.List;

public interface MenuRepository {
    LiveData<ConsumableValue<Menu>> getMenuItems();

    LiveData<ConsumableValue<Boolean>> getSideMenuHidden();

    List<String> getDynamicDomains(Menu menu);

    void setMenu(Menu menu);

    void setSideMenuHidden(boolean hidden);
}
