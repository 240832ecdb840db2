package com.cyleza.igo.ui.androidtv

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCrypto
import android.media.MediaFormat
import android.media.tv.TvContract
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import stubserver.StubServer
import tvhome.TvHomeProvider
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The start (the README's start command; not a test, its name is outside surefire's default
 * includes). It does the TV's part: the stub server on loopback as the back end, the manifest's
 * launcher activity in the manifest's Application, and the remote control: each line on standard
 * input is a key (up, down, left, right, enter, back), `card` chooses the first programme card of the
 * app's home-screen channel, `text WORDS` types into the focused field, `next` is the keyboard's Next,
 * `wait SECONDS` lets the app's time pass, `png FILE` saves the screen. The screen is printed as text after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvStart {

    @Test
    fun start() {
        launch {
            print(it)
            // The back end answers once the splash is printed: the requests sent so far have waited on the open port.
            server!!.start()
        }
        settle(Duration.ofSeconds(10))
        print(onScreen())
        System.`in`.bufferedReader().lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            val activity = onScreen()
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            when {
                word == "png" -> savePng(activity, File(rest.ifEmpty { "screen.png" })).also { println("saved $it") }
                word == "wait" -> settle(Duration.ofSeconds(rest.toLong()))
                word == "text" -> rest.forEach { char -> typeText(activity, char) }.also { settle() }
                // The on-screen keyboard's Next, which ends the edit of the focused field.
                word == "next" -> ((dialog()?.window ?: activity.window).decorView.findFocus() as? TextView)
                    ?.onEditorAction(EditorInfo.IME_ACTION_NEXT).also { settle() }
                word in KEYS -> press(activity, KEYS.getValue(word))
                // The first programme card of the app's home-screen channel, chosen on the TV's home screen.
                word == "card" -> (openCard()?.also { settle(Duration.ofSeconds(5)) } ?: println("no card on the home screen"))
                else -> println("keys: ${KEYS.keys.joinToString()}, card, text WORDS, next, wait SECONDS, png FILE")
            }
            if (word != "png") print(onScreen())
        }
    }

    /** The activity on screen: the one resumed last (the app recreates it when its language changes). */
    private fun onScreen(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    companion object {
        val KEYS = mapOf(
            "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN,
            "left" to KeyEvent.KEYCODE_DPAD_LEFT, "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "enter" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK,
        )

        private var server: StubServer? = null

        /**
         * The back end on loopback, given to the app by its setting before the Application starts; its
         * port is open, but it answers only once the splash is printed.
         */
        @JvmStatic
        @BeforeClass
        fun openServer() {
            server = StubServer()
            System.setProperty(com.dallelio.Application.API_URL_PROPERTY, server!!.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
        }

        /**
         * Starts the activity the launcher starts (the manifest's LEANBACK_LAUNCHER activity) in the
         * TV's home-screen provider; onStart sees it when it starts, before it shows.
         */
        fun launch(onStart: (Activity) -> Unit = {}): Activity {
            val context = RuntimeEnvironment.getApplication()
            // A TV has no touch screen: the views take focus from the start.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(context.packageName)
            val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
            // A TV's package manager names the app's process, so WorkManager runs its work in it.
            context.applicationInfo.processName = context.packageName
            // A TV starts the app in a process of its own, whose WorkManager (a process singleton) is its
            // Application's; after an earlier start in this JVM, this one gets its own.
            if (WorkManagerImpl.getInstance()?.applicationContext.let { it != null && it !== context }) {
                val configuration = (context as Configuration.Provider).workManagerConfiguration
                WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
            }
            // A TV has a name, which the log-in by code sends.
            android.provider.Settings.Global.putString(context.contentResolver, android.provider.Settings.Global.DEVICE_NAME, "Living room TV")
            // The TV's home-screen provider, which the app gives its channel and programmes.
            Robolectric.setupContentProvider(TvHomeProvider::class.java, TvContract.AUTHORITY)
            // The TV's FLAC decoder (Robolectric has no codecs): a frame's length of silence for each frame
            // (the stub's frames are all of the stream's block size, which its STREAMINFO gives).
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(FLAC_DECODER).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setProfileLevels(arrayOf())
                    .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_FLAC, 48000, 2)).build()).build())
            var frameBytes = 0
            ShadowMediaCodec.addDecoder(FLAC_DECODER, ShadowMediaCodec.CodecConfig(1024, 1 shl 18, object : ShadowMediaCodec.CodecConfig.Codec {
                override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                    // csd-0: "fLaC", the STREAMINFO block's header, its minimum and maximum block size.
                    frameBytes = (format.getByteBuffer("csd-0")!!.getShort(10).toInt() and 0xffff) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) * 2
                }
                override fun process(input: ByteBuffer, output: ByteBuffer) { input.position(input.limit()); output.put(ByteArray(frameBytes)) }
            }))
            return start(intent.setClassName(context, info.name), onStart)
        }

        private const val FLAC_DECODER = "tv.flac.decoder"

        private var controller: ActivityController<Activity>? = null

        /** Starts the activity an intent names, as the system does; onStart sees it when it starts. */
        private fun start(intent: Intent, onStart: (Activity) -> Unit = {}): Activity {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(activityClass, intent).also { controller = it }
            // The first screen, as the activity starts.
            onStart(controller.create().start().get())
            return controller.postCreate(null).resume().visible().get()
        }

        /**
         * Ends the activity started last, as the system does when the app goes: its fragments' views go,
         * and with them an asset page's ban on Back (a flag of the whole process). It is stopped first and
         * destroyed a moment later, so a player ends its session as it stops.
         */
        fun close() {
            controller?.pause()?.stop()
            settle()
            controller?.destroy()
            controller = null
        }

        /**
         * The launcher's part when the user chooses the first programme card of the app's home-screen
         * channel: it reads the card's intent from the TV's home-screen provider and starts it. Its
         * CLEAR_TOP ends the activity on screen, which a new one replaces with the intent. Null
         * without a card.
         */
        fun openCard(): Activity? {
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            val uri = resolver.query(TvContract.PreviewPrograms.CONTENT_URI, arrayOf(TvContract.PreviewPrograms.COLUMN_INTENT_URI),
                null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null } ?: return null
            controller?.pause()?.stop()?.destroy()
            return start(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME))
        }

        /**
         * Lets the app run: its background work on real time, the main looper's clock in steps. Keys
         * come at least this far apart on that clock.
         */
        fun settle(time: Duration = Duration.ofSeconds(2)) {
            val step = Duration.ofMillis(100)
            repeat((time.toMillis() / step.toMillis()).toInt()) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idleFor(step)
            }
        }

        /** Lets the app run until the condition holds, for at most the time given. */
        fun settleUntil(time: Duration = Duration.ofSeconds(30), condition: () -> Boolean) {
            val end = System.nanoTime() + time.toNanos()
            while (!condition() && System.nanoTime() < end) settle(Duration.ofMillis(500))
        }

        /**
         * A remote-control key: down and up through the activity's dispatchKeyEvent; a direction that
         * no view takes moves the focus (or, with none focused, focuses the default view), as the
         * system's input stage does.
         */
        fun press(activity: Activity, keyCode: Int) {
            val dialog = dialog()
            val dispatch = { event: KeyEvent -> dialog?.dispatchKeyEvent(event) ?: activity.dispatchKeyEvent(event) }
            val handled = dispatch(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            shadowOf(Looper.getMainLooper()).idle()
            dispatch(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            val direction = DIRECTIONS[keyCode]
            if (!handled && direction != null) {
                val root = (dialog?.window ?: activity.window).decorView
                // With nothing focused, the first such key gives the focus to the default view.
                root.findFocus()?.let { it.focusSearch(direction)?.requestFocus(direction) } ?: root.restoreDefaultFocus()
            }
            settle()
        }

        /** A dialog over the activity: its window has the keys. */
        private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

        private val DIRECTIONS = mapOf(
            KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT,
        )

        /** A character typed on the remote's keyboard, as the key events it makes. */
        fun typeText(activity: Activity, char: Char) {
            KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(charArrayOf(char))
                ?.forEach { activity.dispatchKeyEvent(it) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * The screen as text: the visible texts (buttons in brackets, fields with their id), the images by
         * id, indented by the containers with an id that hold them, and the view that has the focus.
         */
        fun screen(activity: Activity): String = buildString {
            fun walk(view: View, depth: Int) {
                if (view.visibility != View.VISIBLE) return
                val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                val label = when (view) {
                    is Button -> "[${view.text}]"
                    is EditText -> "field ${id ?: ""} \"${view.transformationMethod?.getTransformation(view.text, view) ?: view.text}\""
                    is TextView -> if (view.text.isNullOrEmpty()) null else "\"${view.text}\""
                    is ImageView -> id?.let { "image $it" }
                    else -> null
                }
                if (label != null || view.isFocused) {
                    append("  ".repeat(depth)).append(label ?: (id ?: view.javaClass.simpleName))
                    if (view.isFocused) append("   <- focus")
                    append('\n')
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), if (id != null) depth + 1 else depth)
            }
            walk(activity.window.decorView, 0)
            dialog()?.window?.let { append("  -- dialog\n"); walk(it.decorView, 1) }
        }

        fun print(activity: Activity) {
            println("---- screen")
            print(screen(activity))
        }

        /** Draws the screen into a PNG (Robolectric's native graphics draw the views). */
        fun savePng(activity: Activity, file: File): File {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file.absoluteFile
        }
    }
}
