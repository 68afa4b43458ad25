// Stand-in for Firestore's FirebaseFirestoreException (com.google.firebase:firebase-firestore),
// which no registry serves: a Firebase error carrying the status code the app checks.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code {
        PERMISSION_DENIED,
    }
}
