package com.obvono.libraries.common.menu

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvono.libraries.common.databinding.ImageTextBinding
import com.obvono.libraries.common.databinding.TextViewBinding
import com.obvono.libraries.common.menu.model.MenuItem
import com.obvono.libraries.components.extensions.setImageBitmapAsync
import com.obvono.libraries.components.extensions.setVisibilityAsync
import com.obvono.libraries.logging.LogFilter
import java.io.FileNotFoundException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * MenuAdapter - Adapter for the menu list. Displays header rows and menu item rows with an optional icon.
 *
 */
class MenuAdapter(dataSet: List<MenuItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private var onItemClickListener: ((MenuItem) -> Unit)? = null

    /**
     * Member
     *
     */
    private val items : List<MenuItem> = dataSet
    /**
     * The logger is resolved through Koin on first use, not at construction.
     */
    private val logger : LogFilter by inject()

    /**
     * setOnItemClickListener - Menu adapter callback
     *
     * @param l
     */
    fun setOnItemClickListener(l: ((MenuItem) -> Unit)?) {
        // Passing null removes the listener, and clicks are then ignored.
        onItemClickListener = l
    }

    /**
     * getItemCount
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * MenuViewHolder - Define the layout from the resource for this card
     *
     * @property binding - binding reference to the fields in the UI
     */
    inner class MenuViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class HeaderViewHolder(val binding: TextViewBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * getItemViewType
     *
     * @param position
     * @return Int
     */
    override fun getItemViewType(position: Int): Int {
        /**
         * Type 1 marks HEADER rows and 0 every other type; onCreateViewHolder relies on these same
         * two values.
         */
        return when (items[position].itemType) {
            MenuItem.MenuItemType.HEADER ->
                    1
            else ->
                    0
        }
    }

    /**
     * onCreateViewHolder - Creates a header view holder for view type 1, otherwise a menu item view holder
     *
     * @param parent
     * @param viewType
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {

        // Any view type other than 1 gets the image-and-text layout.
        if (viewType == 1) {
            val textViewBinding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(textViewBinding)
        } else {
            // Inflate a new view hierarchy from the specified xml resource. Throws InflateException if there is an error.
            val imageTextBinding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MenuViewHolder(imageTextBinding)
        }
    }

    /**
     * onBindViewHolder - Replace the menu item data at a position with a new set of data
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the data object for this position
        val item = items[position]

        // A holder is either a header or a menu holder, so only one of these branches runs.
        if (holder is HeaderViewHolder) {
            holder.binding.textView.text = item.title
        }

        // Update the contents of the menu view
        if (holder is MenuViewHolder) {

            holder.binding.labelView.text = item.title
            // The icon is hidden on every bind so a recycled row does not keep a previous row's
            // icon while the new one loads.
            holder.binding.imageView.visibility = View.GONE
            item.resolvedImageUrl?.let { url ->
                logger.info("MENU ADAPTER:: Have image url for ${position} ${url}")
                // The download and decode run on the IO dispatcher; view updates go through the
                // async extension setters.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val bitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                        // A row rebound meanwhile shows another item; its own bind loads its icon.
                        if (holder.bindingAdapterPosition != position) return@launch
                        holder.binding.imageView.setImageBitmapAsync(bitmap)
                        holder.binding.imageView.setVisibilityAsync(View.VISIBLE)
                    } catch (e: FileNotFoundException) {
                        logger.error("MENU ADAPTER:: Icon image file not found exception: ${e.message}")
                        // On failure the bitmap is cleared and the icon stays GONE, since only
                        // success sets it VISIBLE.
                        holder.binding.imageView.setImageBitmapAsync(null)
                    } catch (e: Exception) {
                        logger.error("MENU ADAPTER:: Exception ${e.message}")
                        holder.binding.imageView.setImageBitmapAsync(null)
                    }
                }
            }
        }

        // Callback
        holder.itemView.setOnClickListener { view -> onItemClick(item, view) }
    }

    /**
     * Clicks are dropped when no listener is set.
     */
    private fun onItemClick(item: MenuItem, view: View) { onItemClickListener?.invoke(item) }
}
