/*
 * Runs the entity's audio setup through reflection and blocks the calling thread until that setup
 * reports back through its callback. The method lookup happens once, lazily, and is shared by
 * every later call; if no method or no movie is available, setupAudios returns without doing
 * anything.
 */
package com.opensource.svgaplayer.glideplugin

import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.proto.MovieEntity
import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch
import kotlin.jvm.functions.Function0

/**
 * Reflectively invokes SVGAVideoEntity's internal audio setup and waits until it completes.
 */
object SVGAMovieAudioHelper {
    /**
     * Tries "z" first, then "resetAudios", each taking a MovieEntity and a no-argument callback;
     * the result is null when neither lookup succeeds.
     */
    private val setupAudiosMethod: Method? by lazy {
        val method = runCatching {
            SVGAVideoEntity::class.java.getDeclaredMethod(
                "z",
                MovieEntity::class.java,
                Function0::class.java
            )
        }.getOrNull() ?: runCatching {
            SVGAVideoEntity::class.java.getDeclaredMethod(
                "resetAudios",
                MovieEntity::class.java,
                Function0::class.java
            )
        }.getOrNull()
        method?.isAccessible = true
        method
    }

    fun setupAudios(entity: SVGAVideoEntity) {
        val movie = entity.movieItem ?: return
        val method = setupAudiosMethod ?: return
        val latch = CountDownLatch(1)
        // Only this callback releases the latch, so await returns once the setup signals it is
        // done, and runCatching swallows any invocation failure.
        val callback: () -> Unit = { latch.countDown() }
        runCatching {
            method.invoke(entity, movie, callback)
            latch.await()
        }
    }
}
