/*
 * Parses mailto URIs into recipient lists and headers, then turns them into an ACTION_SEND chooser
 * intent. parse takes the part before "?" as To addresses and reads the query pairs as headers.
 * Any "to" or "cc" header values are also added to the recipient lists. buildSendIntent maps the
 * result onto the standard email extras, and createChooser wraps that intent with no title.
 */
package com.obvono.libraries.common.utils

import android.content.Intent
import java.net.URLDecoder
import java.util.Locale

/**
 * A parsed mailto, for android emails intents.
 *
 * @param to Mail receipients.
 * @param cc Carbon copy recipients.
 * @param headers Headers such as subject or body.
 */
class MailToUri(
    val to: List<String>,
    val cc: List<String>,
    private val headers: Map<String, String>
) {

    val body: String?
        get() = headers["body"]

    val subject: String?
        get() = headers["subject"]

    /**
     * Equality and hash cover recipients and every header, so two URIs that differ only in a
     * header the intent ignores are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailToUri) return false

        if (to != other.to) return false
        if (cc != other.cc) return false
        if (headers != other.headers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = to.hashCode()
        result = 31 * result + cc.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "MailTo(to=$to, cc=$cc, headers=$headers)"
    }

    /**
     * Helpers to parse and create mailto Android intents.
     */
    companion object MailToParser {

        private const val MAILTO_BEGIN = "mailto:"

        /**
         * Case-insensitive, so "MAILTO:" also passes. parse then strips the prefix by its length.
         */
        fun isMailtoUri(uri: String): Boolean = uri.startsWith(MAILTO_BEGIN, true)

        fun createChooser(mailUri: String): Intent = Intent.createChooser(buildSendIntent(parse(mailUri)), null)

        private fun buildSendIntent(mailto: MailToUri) =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // Empty lists and absent headers add no extra, so the mail app leaves those fields
                // blank.
                if (mailto.to.isNotEmpty()) {
                    putExtra(Intent.EXTRA_EMAIL, mailto.to.toTypedArray())
                }
                if (mailto.cc.isNotEmpty()) {
                    putExtra(Intent.EXTRA_CC, mailto.cc.toTypedArray())
                }
                mailto.subject?.let {
                    putExtra(Intent.EXTRA_SUBJECT, it)
                }
                mailto.body?.let {
                    putExtra(Intent.EXTRA_TEXT, it)
                }
            }

        fun parse(mailUri: String): MailToUri {
            // Throws IllegalArgumentException for anything not starting with mailto:.
            require(isMailtoUri(mailUri))

            val to = mutableListOf<String>()
            val cc = mutableListOf<String>()
            val headers = mutableMapOf<String, String>()
            // Example: "mailto:a,b?CC=c&Subject=Hi%20there" gives to [a, b], cc [c] and headers
            // {cc=c, subject=Hi there}. Keys are lowercased, and URLDecoder also turns "+" into a
            // space.
            val mailtoAddresses = mailUri.substring(MAILTO_BEGIN.length)
            val queryStringSeparatorIndex = mailtoAddresses.indexOfChar('?')
            val toStr = mailtoAddresses.substring(
                0,
                queryStringSeparatorIndex ?: mailtoAddresses.length
            )
            to.addAll(toStr.parseAddresses())
            queryStringSeparatorIndex?.let {
                // When a key repeats, parseQuery keeps only its last value. Addresses from a "to"
                // header are appended after those before the "?".
                mailtoAddresses.substring(it + 1).parseQuery().forEach { (k, v) ->
                    val key = URLDecoder.decode(k, "UTF-8").lowercase(Locale.ROOT)
                    headers[key] = URLDecoder.decode(v, "UTF-8")

                    when (key) {
                        "to" -> to.addAll(v.parseAddresses())
                        "cc" -> cc.addAll(v.parseAddresses())
                    }
                }
            }
            return MailToUri(to, cc, headers)
        }

        private fun String.parseAddresses(): List<String> {
            // Splitting happens before decoding, so an encoded comma stays inside one address.
            // Blank entries, such as the middle of "a,,b", are dropped.
            return this.split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, "UTF-8") }
        }

        private fun String.indexOfChar(char: Char): Int? {
            val index = this.indexOf(char)
            return if (index >= 0) {
                index
            } else {
                null
            }
        }

        private fun String.parseQuery(): Map<String, String> {
            // Pairs without "=" are skipped. Only the first "=" splits, so any later ones remain
            // part of the value.
            return this.split('&').mapNotNull {
                val separator = it.indexOf('=')
                if (separator >= 0) {
                    it.substring(0, separator) to it.substring(separator + 1)
                } else {
                    null
                }
            }.toMap()
        }
    }
}
