package com.tortabex.ello.grammar.data.model

import io.objectbox.converter.PropertyConverter

class StringsConverter : PropertyConverter<List<String>, String> {

    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        // Null and empty both store ""; ["a","b"] stores "a;b".
        return entityProperty?.joinToString(";") ?: ""
    }

    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        // "" splits into one empty entry, not an empty list.
        return databaseValue?.split(";")?.toMutableList() ?: mutableListOf()
    }
}
