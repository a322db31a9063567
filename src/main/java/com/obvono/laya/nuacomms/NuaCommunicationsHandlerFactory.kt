/*
 * Makes the page object under key nua a VideoSessionHandler bound to its activity.
 */
package com.obvono.laya.nuacomms

class NuaCommunicationsHandlerFactory : BaseWebActivity.HandlerFactory {
  override fun create(activity: BaseWebActivity): Any {
    return VideoSessionHandler(activity)
  }
}
