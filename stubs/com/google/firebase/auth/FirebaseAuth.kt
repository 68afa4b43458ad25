// Stand-in for Firebase Auth's custom-token sign-in (com.google.firebase:firebase-auth), not served
// here (it needs Google Play services): holds, for one run, the token the app signed in with. The
// Firestore stand-in models no security rules, so nothing reads the sign-in back yet.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    @Volatile
    private var token: String? = null

    /** Signs in with a custom token the app's server issued, replacing any earlier sign-in. */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        this.token = token
        return Tasks.forResult(AuthResult())
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class AuthResult internal constructor()
