package com.obvono.libraries.common.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.common.menu.model.Menu
import com.obvono.libraries.common.menu.model.MenuItem
import com.obvono.libraries.components.livedata.ConsumableValue
import java.net.URL

/**
 * MenuRepositoryImpl - Repository for the menu UI state
 */
class MenuRepositoryImpl : MenuRepository
{
    /**
     * Members
     *
     */
    private val menuData : MutableLiveData<ConsumableValue<Menu>> = MutableLiveData()
    private val sideMenuHiddenData : MutableLiveData<ConsumableValue<Boolean>> = MutableLiveData()

    /**
     * getMenuItems
     *
     * @return LiveData<ConsumableValue<Menu>>
     */
    override fun getMenuItems(): LiveData<ConsumableValue<Menu>>
    {
        return menuData
    }

    /**
     * setSideMenuHidden
     *
     * @param hidden
     */
    override fun setSideMenuHidden(hidden: Boolean)
    {
        // The page's bridge calls arrive on a background thread, so the value is posted.
        sideMenuHiddenData.postValue(ConsumableValue(hidden))
    }

    /**
     * getDynamicDomains
     *
     * @param menu
     * @return List<String>? - the distinct domains of the menu items, or null if there are none
     */
    override fun getDynamicDomains(menu: Menu): List<String>?
    {

        // Select the items we want
        val filteredMenu = menu.secondaryItems.filter { item: MenuItem ->
            !item.authentication_code_provider.isNullOrEmpty() && item.url != "/"
        } // Get a distinct list of the datadomains
        var domains   =         filteredMenu.distinctBy { item -> item.handle_id }
            .map { item -> URL(item.url).authority }
            .toList()

        // Return the domains, or null if there are none
        if (domains.isNotEmpty()) {
            return domains
        }
        // When no item qualifies, the result is null rather than an empty list.
        return null
    }

    /**
     * setMenu
     *
     * @param menu
     */
    override fun setMenu(menu: Menu) {
        // The page's bridge calls arrive on a background thread, so the value is posted.
        menuData.postValue(ConsumableValue(menu))
    }

    override fun getSideMenuHidden(): LiveData<ConsumableValue<Boolean>> {
        return sideMenuHiddenData;
    }
}
