/*
 * One promoted app as read from JSON; null countries means no country restriction.
 */
package com.tortabex.ello.grammar.util.promotion

data class AppInfo(
    val name: String,
    val package_name: String,
    val icon: String,
    val text: String,
    val image: List<String>,
    val countries: List<String>?
)
