// Stand-ins for Firebase Messaging (blockingGetToken: the installation's token, from DeviceTokens) and
// datatransport's JobScheduler service (g: its job counter) that DispatchRunnable names.
package com.google.firebase.messaging

class FirebaseMessaging {
    fun blockingGetToken(): String = unnamed.DeviceTokens.token()
}
