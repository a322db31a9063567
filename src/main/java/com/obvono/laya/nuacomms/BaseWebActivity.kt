/*
 * Hosts a WebView for subclasses. onCreate inflates the layout, turns on JavaScript, adjusts the
 * user agent and attaches one JavaScript object for each entry of handlers. onPostCreate then
 * loads initialUrl, so every object is already in place when the first page loads.
 */
package com.obvono.laya.nuacomms

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvono.laya.databinding.WebActivityBinding
import com.obvono.libraries.common.utils.UserAgentBuilder

abstract class BaseWebActivity : AppCompatActivity() {
  private lateinit var binding: WebActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = WebActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.webView.settings.setJavaScriptEnabled(true)
    binding.webView.settings.setUserAgentString(UserAgentBuilder.buildUserAgent(this, binding.webView.settings.getUserAgentString()))
    // each factory creates the JavaScript interface exposed under its key
    for (entry in handlers) {
      val key = entry.key
      // Each value must be a class with a public no-argument constructor that implements
      // HandlerFactory. Otherwise newInstance or the cast throws and onCreate fails.
      val obj = entry.value.newInstance() as HandlerFactory
      val value = obj.create(this)
      binding.webView.addJavascriptInterface(value, key)
    }
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    binding.webView.loadUrl(initialUrl)
  }

  protected abstract val initialUrl: String

  protected abstract val handlers: Map<String, Class<*>>

  interface HandlerFactory {
    fun create(activity: BaseWebActivity): Any
  }
}
