/*
 * Provides a string-keyed LRU cache of bitmap lists, a string-keyed map of pending bitmap-list
 * futures, a 50-thread pool and a VideoFrameBitmapProvider built from the GoogleSignInManager and
 * NestPropertiesManager objects, with a new instance on each call.
 */
package app.di

import android.graphics.Bitmap
import android.util.LruCache
import app.googlesignin.GoogleSignInManager
import app.notifications.bitmap.VideoFrameBitmapProvider
import nest.properties.NestPropertiesManager
import java.util.HashMap
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CacheModule {
    fun provideImageCache(): LruCache<String, List<Bitmap>> {
        // With LruCache's default size of one per entry, at most 50 keys are kept.
        return LruCache(50)
    }

    fun provideRequestCache(): MutableMap<String, Future<List<Bitmap>>> {
        return HashMap()
    }

    fun provideExecutor(): ThreadPoolExecutor {
        return createThreadPool()
    }

    fun provideGoogleSignInManager(): VideoFrameBitmapProvider {
        return VideoFrameBitmapProvider(
            GoogleSignInManager,
            NestPropertiesManager
        )
    }

    companion object {
        private fun createThreadPool(): ThreadPoolExecutor {
            // Because the queue is unbounded, tasks beyond 50 busy threads wait instead of adding
            // threads.
            val executor = ThreadPoolExecutor(50, 50, 60, TimeUnit.SECONDS, LinkedBlockingQueue())
            // Idle core threads end after 60 seconds, so an unused pool shrinks to zero.
            executor.allowCoreThreadTimeOut(true)
            return executor
        }
    }
}
