// The device's stand-in: starts the backend and Pusher stand-ins on 127.0.0.1, points the app's
// settings at them, runs MainActivity under Robolectric, prints the screen and takes commands on
// standard input: click <text>, type <field> <text>, pick <path>, back, screen, quit. The files it
// picks are served to the app by PickedFiles, a content provider.
package stubs.driver

import android.os.Looper
import id.evnovik.mobile.shared.api.ApiSessionTokens
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.pusher.PusherServer
import unnamed.MainActivity
import unnamed.TokenStore

/**
 * Options: --signed-in stores a session of the seeded rider before the start; --blank-client-id
 * leaves the Google web client id unset.
 */
fun main(args: Array<String>) {
    val backend = BackendServer().start()
    val pusher = PusherServer(backend.appKey, backend.appSecret).start()
    backend.broadcaster = { userId, event, data -> pusher.publish("private-App.Models.User.$userId", event, data) }
    System.setProperty("evnovik.apiBaseUrl", backend.baseUrl)
    System.setProperty("evnovik.realtimeHost", "127.0.0.1")
    System.setProperty("evnovik.realtimePort", pusher.port.toString())
    System.setProperty("evnovik.realtimeAppKey", backend.appKey)
    if ("--blank-client-id" !in args) System.setProperty("evnovik.googleWebClientId", "local-web-client")
    if ("--signed-in" in args) System.setProperty("evnovik.driver.signedIn", "true")
    println("backend ${backend.baseUrl}, pusher 127.0.0.1:${pusher.port}")
    val result = JUnitCore().run(DeviceSession::class.java)
    result.failures.forEach { println(it.trace) }
    pusher.stop()
    backend.stop()
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

/** Runs inside Robolectric's sandbox, where the app's classes live. */
@RunWith(RobolectricTestRunner::class)
class DeviceSession {
    @Test
    fun run() {
        if (System.getProperty("evnovik.driver.signedIn") != null) storeSession()
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        settle(activity)
        println(activity.composition.dump())
        while (true) {
            val line = readLine()?.trim() ?: break
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            when (command) {
                "quit" -> break
                "screen", "" -> Unit
                "click" -> if (!activity.composition.click(rest)) println("no enabled node shows \"$rest\"")
                "type" -> typeInto(activity, rest)
                "back" -> activity.onBackPressed()
                "pick" -> pick(activity, rest)
                else -> println("commands: click <text>, type <field> <text>, pick <path>, back, screen, quit")
            }
            settle(activity)
            println(activity.composition.dump())
        }
        controller.pause().stop().destroy()
    }

    /** The device's file picker: the file is offered as a content URI to the screen's picker field. */
    private fun pick(activity: MainActivity, path: String) {
        val uri = PickedFiles.uriFor(java.io.File(path).absoluteFile)
        // A device's picker hands the URI back through an activity result, but here the URI is
        // typed into the field labelled Photo, or else the one labelled Attachment.
        if (!activity.composition.type("Photo", uri.toString()) && !activity.composition.type("Attachment", uri.toString())) println("no picker on this screen")
    }

    private fun typeInto(activity: MainActivity, rest: String) {
        // The field is named by its label; a label of several words is given in quotes.
        val field = if (rest.startsWith("\"")) rest.substring(1).substringBefore('"') else rest.substringBefore(' ')
        val text = if (rest.startsWith("\"")) rest.substring(field.length + 2).trimStart() else rest.substringAfter(' ', "")
        if (!activity.composition.type(field, text)) println("no field \"$field\"")
    }

    /** Lets the main looper, the app's coroutines and the network settle: the screen unchanged for 1.2 s (a sign-in pauses that long). */
    private fun settle(activity: MainActivity) {
        val looper = shadowOf(Looper.getMainLooper())
        var last = ""
        var quiet = 0
        var rounds = 0
        while (quiet < 48 && rounds++ < 1200) {
            // Robolectric's paused main looper runs posted work only when it is idled from the
            // test thread, while a device's looper runs by itself, so each round idles it before
            // the 25 ms wait.
            looper.idle()
            Thread.sleep(25)
            val screen = activity.composition.dump()
            quiet = if (screen == last && looper.isIdle) quiet + 1 else 0
            last = screen
        }
    }

    private fun storeSession() = runBlocking {
        val api = EvnoVikApiClient(baseUrl = System.getProperty("evnovik.apiBaseUrl"))
        val pair = api.login("rider@example.test", "secret")!!
        TokenStore(org.robolectric.RuntimeEnvironment.getApplication()).saveTokens(ApiSessionTokens(pair.token, pair.refreshToken))
    }
}
