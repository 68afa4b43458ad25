// Stand-in for Firestore's QueryDocumentSnapshot (com.google.firebase:firebase-firestore), which no
// registry serves: one document's id and fields, with the typed getters the app reads.
package com.google.firebase.firestore

import com.google.firebase.Timestamp

class QueryDocumentSnapshot(val id: String, private val data: Map<String, Any?>) {
    fun get(field: String): Any? = data[field]

    fun getString(field: String): String? = data[field] as String?

    fun getLong(field: String): Long? = (data[field] as Number?)?.toLong()

    fun getBoolean(field: String): Boolean? = data[field] as Boolean?

    fun getTimestamp(field: String): Timestamp? = data[field] as Timestamp?
}
