package firebase

import com.google.firebase.FirebaseApp

/** The Firebase Android app instance */
val FirebaseExtensions.app: FirebaseApp get() = FirebaseApp.getInstance()
