package com.obvono.libraries.common.menu;

import androidx.lifecycle.K;

import com.obvono.libraries.common.menu.model.Menu;

import java.util.List;

public interface MenuRepository {
    K getMenuItems();

    K getSelectedMenu();

    /**
     * Returns a raw List, so element types are not checked by the compiler.
     */
    List loadItems(Menu arg1);

    void selectMenu(Menu arg1);

    void setLoading(boolean arg1);
}
