/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package app.favorites.placeholder

class FavoritesPlaceholder()
