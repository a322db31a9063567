/*
 * Callback handed to TagStore loads to receive the resulting list.
 */
package ie.nordavex.extremepush.network;

import java.util.List;

abstract class ListCallback {
	
	public abstract void onListLoaded(List list);
	
}
