package com.tortabex.ello.grammar.data.model

import io.objectbox.converter.PropertyConverter

class StringsConverter : PropertyConverter<List<String>, String> {

    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        // Null and empty both store ""; ["a","b"] stores "a;b".
        return entityProperty?.joinToString(";") ?: ""
    }

    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        // "" (an empty list stored) reads back as an empty list, not one empty entry.
        return if (databaseValue.isNullOrEmpty()) mutableListOf() else databaseValue.split(";").toMutableList()
    }
}
