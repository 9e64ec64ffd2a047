/*
 * Builds bold spans over every match of a query in a text, for showing in a TextView. A chosen
 * QueryNormalizer maps text and query to comparable strings of the same length, so that indexes
 * found in one can be used on the other.
 */
package com.zalmefen.getaways.utils.queryHighlighter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import java.text.Normalizer
import java.util.Locale

/**
 * Shows a text with each occurrence of the query in bold. Text and query are compared after the
 * normalizer: FOR_SEARCH ignores case and accents, so "abu" marks "Abú" in "Abú Dhabi"; the
 * normalizer keeps each character in place, so a match's place in the normalized text is its place
 * in the shown text.
 */
class QueryHighlighter(private val context: Context) {

    /**
     * NONE by default, so matching is exact and case-sensitive until setQueryNormalizer is called.
     */
    private var queryNormalizer = QueryNormalizer.NONE

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setQueryNormalizer(normalizer: QueryNormalizer): QueryHighlighter {
        queryNormalizer = normalizer
        return this
    }

    fun setText(view: TextView, text: String, query: String) {
        view.text = apply(text, query)
    }

    fun apply(text: String, query: String): CharSequence {
        // The query is trimmed first, so a query of only spaces counts as empty and the text comes
        // back as a plain String with no spans.
        val normalizedQuery = queryNormalizer.normalize(query.trim())
        if (normalizedQuery.isEmpty()) return text
        val normalizedText = queryNormalizer.normalize(text)
        val spannable = SpannableString(text)
        // Each search starts again after the end of the last match, so matches never overlap: "aa"
        // in "aaa" bolds only the first two characters.
        var start = normalizedText.indexOf(normalizedQuery)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + normalizedQuery.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = normalizedText.indexOf(normalizedQuery, start + normalizedQuery.length)
        }
        return spannable
    }

    enum class QueryNormalizer {
        NONE,
        FOR_SEARCH;

        /**
         * With FOR_SEARCH, NFD splits "é" into "e" plus a combining accent and [0] keeps the "e",
         * so "Café" becomes "cafe". If the result's length ever differs from the input's, plain
         * lowercasing is used instead, which still ignores case but not accents.
         */
        fun normalize(text: String): String = when (this) {
            NONE -> text
            // One character in, one out: the accent marks that NFD splits off are dropped again.
            FOR_SEARCH -> text.map { c ->
                Normalizer.normalize(c.toString(), Normalizer.Form.NFD)[0].lowercaseChar()
            }.joinToString("").lowercase(Locale.ROOT).let { if (it.length == text.length) it else text.lowercase(Locale.ROOT) }
        }
    }
}
