/*
 * ActionRunner is a zero-argument function object: invoke switches on the integer kind, casts
 * target to the type that branch needs, and runs one action, so a single class serves as many
 * different callbacks. Most branches make one call on an activity, view model or library object
 * and return Unit or that call's result. The longer branches close a frame connection when a ping
 * fails, collect file and jar resource roots, enqueue a work continuation after a cycle check,
 * cancel scheduled jobs and run a stored update, size a two-level memory cache from the heap
 * limit, and decode a still image or a GIF into a drawable. Each call reads only kind and target;
 * a target of the wrong type fails with ClassCastException.
 */
package app.task

import android.app.Activity
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.telephony.TelephonyManager
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import animation.AnimationCallbacks
import cache.TwoLevelMemoryCache
import callbacks.IndexedCallback
import coil3.gif.PixelOpacity
import coil3.size.Precision
import com.mimeza.fromm.fan.alipay.AliPayActivity
import com.mimeza.fromm.fan.handler.TelephonyHandler
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.fan.wxpay.WxPayActivity
import com.mimeza.fromm.feature.chat.FanChatActivity
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.BackgroundSettingAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.BackgroundSettingViewModel
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneAuthAction
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneAuthViewModel
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.fan.profile.MyProfileActivity
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusAction
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonSettingAction
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonSettingViewModel
import com.mimeza.fromm.feature.frienddetail.FriendDetailActivity
import com.mimeza.fromm.feature.interf.player.VideoPlayerActivity
import com.mimeza.fromm.feature.live.LiveActivity
import exif.ExifReader
import handlers.IndexedAction
import imaging.ImageOptions
import imaging.SizeOptions
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import jobs.NamespacedJobs
import jobs.SystemJobs
import mathutil.Rounding
import memory.WeakCache
import okhttp3.internal.http2.ErrorCode
import pathutil.PathParser
import sizing.Dimension
import sources.ImageSourceUtils
import storage.SourceInputStream
import storagefs.ResourceStorage
import storagefs.ZipArchives
import support.BoundedMemoryCache
import support.ContextHolder
import text.Messages

/**
 * Runs one of several callbacks, chosen by [kind], against [target].
 */
class ActionRunner(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * The result type is Any? because branches return different things: Unit for side-effect
     * actions, a String, a list of roots, a cache, a decode result, a system service or whatever a
     * delegated helper returns. Any kind without its own branch, including negative values and
     * values above 28, falls through to the last branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val connection = target as FrameConnection

                try {
                    // Only an IOException from the ping is handled here. Any other exception
                    // propagates to the caller of invoke.
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    // The same PROTOCOL_ERROR value is passed as both codes, and the caught
                    // exception goes along as the cause, so the connection is shut down when the
                    // ping cannot be written.
                    connection.close(code, code, e)
                }
                Unit
            }

            1 -> {
                val activity = target as FriendDetailActivity
                // The URL is a fixed store subscriptions page, opened through the activity's
                // appFeature with the activity itself as the context.
                activity.appFeature.openUrl(
                    activity,
                    "https://play.google.com/store/account/subscriptions",
                )
                Unit
            }

            2 -> {
                val resourceStorage = target as ResourceStorage
                val classLoader = resourceStorage.classLoader
                val systemStorage = resourceStorage.systemStorage
                // Asking the class loader for the empty resource name yields the roots it loads
                // from. Only roots with the file protocol are kept, each as a pair of the system
                // storage and the parsed local path. Any other protocol maps to null and
                // mapNotNull drops it.
                val fileRoots =
                    Collections.list(classLoader.getResources(""))
                        .mapNotNull { url ->
                            if (url.protocol == "file") {
                                Pair(
                                    systemStorage,
                                    PathParser.parse(File(url.toURI()).toString()),
                                )
                            } else {
                                null
                            }
                        }
                // Every jar on the class path contributes its manifest URL. Each jar becomes a
                // pair of an opened zip archive and ResourceStorage.ROOT, so lookups start at the
                // top of the archive.
                val jarRoots =
                    Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                        .mapNotNull { url ->
                            val urlString = url.toString()
                            // Only URLs starting with jar:file: are used, and the index of the
                            // first ! marks where the path inside the archive begins. URLs without
                            // that prefix get -1 and are skipped.
                            val suffixStart =
                                if (urlString.startsWith("jar:file:")) urlString.indexOf("!") else -1
                            // Example: jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives substring(4,
                            // index of !) = file:/a/b.jar, which becomes the File path /a/b.jar
                            // before parsing.
                            if (suffixStart != -1) {
                                // Drops the "jar:" scheme to get the archive's file URI.
                                val zipPath =
                                    PathParser.parse(
                                        File(URI.create(urlString.substring(4, suffixStart))).toString(),
                                    )
                                Pair(
                                    ZipArchives.openZip(zipPath, systemStorage, IndexedCallback(10)),
                                    ResourceStorage.ROOT,
                                )
                            } else {
                                null
                            }
                        }
                // The file roots come first and the jar roots second; both lists are passed to
                // r_2.o0, and its result is the branch's result.
                kotlin.collections.r_2.o0(fileRoots, jarRoots)
            }

            3 -> {
                val videoPlayerActivity = target as VideoPlayerActivity
                videoPlayerActivity.finish()
                Unit
            }

            4 -> {
                val liveActivity = target as LiveActivity
                val window = liveActivity.window
                val decorView = liveActivity.window.decorView
                // The same three-way SDK split appears in kinds 25 and 26. Level 35 and up, 30 to
                // 34, and below 30 each wrap the window and the decor-view object with a different
                // helper, and j(false) is called on whichever one is built.
                val keyboardController = androidx.core.view.D_2(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                (
                    if (sdkInt >= 35) {
                        androidx.core.view.D0_2(window, keyboardController)
                    } else if (sdkInt >= 30) {
                        androidx.core.view.C0(window, keyboardController)
                    } else {
                        androidx.core.view.B0_2(window, keyboardController)
                    }
                    ).j(false)
                Unit
            }

            // Returns whatever handlePayResult returns for this activity. Kind 19 does the same
            // for the other pay activity.
            5 -> WxPayActivity.handlePayResult(target as WxPayActivity)

            // A missing host_chat_room_id extra falls back to an empty string, so this branch
            // never returns null.
            6 -> (target as FanChatActivity)
                .intent
                .getStringExtra("host_chat_room_id")
                ?: ""

            7 -> androidx.lifecycle.v_2.g(target as androidx.lifecycle.e0_2)

            // Kinds 7 to 11 and 14 only cast target to the type each static helper accepts and
            // return that helper's result unchanged.
            8 -> RoomDatabase.d(target as Runnable)

            9 -> RoomDatabase.b(target as Callable<*>)

            10 -> SharedSQLiteStatement.a(target as SharedSQLiteStatement)

            11 -> AndroidSQLiteDriverConnectionPool.a(target as AndroidSQLiteDriverConnectionPool)

            12 -> {
                val continuation = target as androidx.work.impl.v_2
                val workManagerImpl = continuation.j
                // visited starts as a copy of continuation.n. If any of those ids is also among
                // the prerequisites returned by A, the continuation counts as cyclic and an
                // IllegalStateException is thrown before the database is touched.
                val visited = HashSet<String>()
                visited.addAll(continuation.n)
                val prerequisites = androidx.work.impl.v_2.A(continuation)
                var hasCycles = false
                for (id in visited) {
                    if (prerequisites.contains(id)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) {
                    visited.removeAll(continuation.n)
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workDatabase = workManagerImpl.j_2
                val configuration = workManagerImpl.i
                // Both helper calls run inside one transaction. setTransactionSuccessful is
                // reached only if neither throws, and endTransaction in finally always closes the
                // transaction, so a failure commits none of their writes.
                workDatabase.beginTransaction()
                val needsScheduling =
                    try {
                        androidx.work.impl.utils.c_2.b(workDatabase, configuration, continuation)
                        // The Boolean from d_2.a becomes needsScheduling. The scheduling call runs
                        // only after the transaction has ended, and only when that value is true.
                        val result = androidx.work.impl.utils.d_2.a(continuation)
                        workDatabase.setTransactionSuccessful()
                        result
                    } finally {
                        workDatabase.endTransaction()
                    }
                if (needsScheduling) {
                    androidx.work.impl.s_2.b(configuration, workManagerImpl.j_2, workManagerImpl.l)
                }
                Unit
            }

            13 -> {
                val workManagerImpl = target as androidx.work.impl.B
                val workDatabase = workManagerImpl.j_2
                val context = workManagerImpl.h
                // Namespaced jobs are cancelled only on SDK 34 and above. The pending jobs
                // returned by SystemJobs are then cancelled one by one by id, on every SDK level.
                if (Build.VERSION.SDK_INT >= 34) {
                    NamespacedJobs.scheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobs.pendingJobs(context, jobScheduler)
                // A null or empty pending list skips the loop. The cast to ArrayList assumes
                // pendingJobs returns that concrete type.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (jobInfo in pendingJobs as ArrayList<JobInfo>) {
                        SystemJobs.cancelJob(jobScheduler, jobInfo.id)
                    }
                }
                val workSpecStore = workDatabase.l()
                val database = workSpecStore.database
                // assertNotSuspendingTransaction runs before the statement is acquired. The update
                // itself runs in its own transaction nested inside a try whose finally releases
                // the shared statement, so the statement goes back to the store even when
                // executeUpdateDelete throws.
                database.assertNotSuspendingTransaction()
                val updateStatement = workSpecStore.updateStatement
                val statement = updateStatement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    updateStatement.release(statement)
                }
                // Scheduling is requested again after the jobs are cancelled and the update is
                // committed, using the same configuration, database and l arguments as kind 12.
                androidx.work.impl.s_2.b(workManagerImpl.i, workDatabase, workManagerImpl.l)
                Unit
            }

            14 -> kotlin.collections.s_2.t(target as Pair<*, *>)

            15 -> {
                val context = (target as ContextHolder).value as Context
                // The cache takes 20 percent of the heap limit, or 15 percent on a low-RAM device.
                // If the ActivityManager lookup throws, the 20 percent default stands.
                var percent = 0.2
                try {
                    if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // Keeps the default percentage.
                }
                // The range check rejects any percent outside 0.0 to 1.0, including NaN, because
                // both comparisons are false for NaN.
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                // The same WeakCache instance goes to both the strong cache and the two-level
                // wrapper, so both levels use one weak store.
                val weakCache = WeakCache(5)
                var memoryClass = 256
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    // The tested flag bit chooses largeMemoryClass over memoryClass. Both values
                    // are in megabytes, and 256 is kept if the lookup throws.
                    val isLargeHeap = (context.applicationInfo.flags and 0x100000) != 0
                    memoryClass =
                        if (isLargeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
                } catch (e: Exception) {
                    // Keeps the default memory class.
                }
                // Example: 0.2 × 256 × 1048576 = 53687091.2, truncated to 53687091 bytes. A
                // low-RAM device with a memory class of 128 gets 0.15 × 134217728 = 20132659
                // bytes.
                val maxSize = (percent * (memoryClass * 1048576L)).toLong()
                val strongCache =
                    if (maxSize > 0L) {
                        BoundedMemoryCache(maxSize, weakCache)
                    } else {
                        // A size of zero or less, for example when memoryClass is 0, replaces the
                        // bounded cache with IndexedAction(28, weakCache).
                        IndexedAction(28, weakCache)
                    }
                TwoLevelMemoryCache(strongCache, weakCache)
            }

            16 -> {
                val decoder = target as coil3.decode.d_2
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b
                val exceptionCatchingSource = coil3.decode.b_2(decoder.a.R())
                val bufferedSource = coil3.network.g_2.p(exceptionCatchingSource)
                // The first pass decodes bounds only, from a peek of the buffered source, so the
                // bytes are not consumed and the real decode can read them again. Any exception
                // recorded in c during a read is rethrown after each pass.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                val boundsException = exceptionCatchingSource.c as Exception?
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // When decoder.d.a is 0, orientation is read only for JPEG, WebP, HEIC and HEIF.
                // Any other value reads it for every format. coil3.decode.j.c is the result used
                // when nothing is read.
                val readsExif =
                    when (decoder.d.a) {
                        0 -> outMimeType != null &&
                            (
                                outMimeType == "image/jpeg" ||
                                    outMimeType == "image/webp" ||
                                    outMimeType == "image/heic" ||
                                    outMimeType == "image/heif"
                                )

                        else -> true
                    }
                val exifData =
                    if (readsExif) {
                        val exifReader =
                            ExifReader(coil3.decode.k(SourceInputStream(bufferedSource.peek(), 1)))
                        val orientation = exifReader.readOrientation()
                        // Orientations 2, 4, 5 and 7 are mirrored. Rotation maps 3 and 4 to 180, 5
                        // and 8 to 270, and 6 and 7 to 90 degrees; any other value means no
                        // rotation.
                        val isFlipped =
                            orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotationDegrees =
                            when (exifReader.readOrientation()) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                        coil3.decode.j(isFlipped, rotationDegrees)
                    } else {
                        coil3.decode.j.c
                    }
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a

                val exifException = exceptionCatchingSource.c as Exception?
                if (exifException != null) {
                    throw exifException
                }
                options.inMutable = false
                val colorSpace = ImageOptions.colorSpace(decodeOptions)
                val context = decodeOptions.context
                if (colorSpace != null) {
                    options.inPreferredColorSpace =
                        coil3.o_2.e(decodeOptions, ImageOptions.COLOR_SPACE) as ColorSpace?
                }
                options.inPremultiplied =
                    coil3.o_2.e(decodeOptions, ImageOptions.PREMULTIPLIED) as Boolean

                var config = coil3.o_2.e(decodeOptions, ImageOptions.BITMAP_CONFIG) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || coil3.util.f_2.h(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG and only when ALLOW_RGB565 is true.
                if ((coil3.o_2.e(decodeOptions, ImageOptions.ALLOW_RGB565) as Boolean) &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // If the source's own config is RGBA_F16, that config is kept unless HARDWARE was
                // requested.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 &&
                        config != Bitmap.Config.HARDWARE
                    ) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val outWidth = options.outWidth
                if (outWidth > 0 && options.outHeight > 0) {
                    val outHeight = options.outHeight
                    // For 90 and 270 degree rotations, width and height are swapped before sizing,
                    // so the target size applies to the image as it will be displayed.
                    val isRotatedSideways = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (!isRotatedSideways) outWidth else outHeight
                    val srcHeight = if (!isRotatedSideways) outHeight else outWidth
                    val scale = decodeOptions.scale
                    // Target width and height packed into one long.
                    val dstSize =
                        coil3.network.g_2.s(
                            srcWidth,
                            srcHeight,
                            decodeOptions.size,
                            scale,
                            coil3.o_2.e(decodeOptions, SizeOptions.MAX_SIZE) as Dimension,
                        )
                    // The high 32 bits of dstSize hold the target width and the low 32 bits hold
                    // the target height.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // highestOneBit rounds each ratio down to a power of two. If the target is
                    // larger than the source, integer division gives 0, highestOneBit(0) is 0, and
                    // the clamp below raises it to 1.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Example: a 4000x3000 source with a 1080x1080 target gives ratios 3 and 2, so
                    // both samples are 2. Ordinal 0 takes the minimum (2) and ordinal 1 the
                    // maximum (2).
                    var sampleSize =
                        when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    val widthPercent = dstWidth / (srcWidth / sample)
                    val heightPercent = dstHeight / (srcHeight / sample)
                    // Continuing the example: after sampling the image is 2000x1500, so the
                    // percents are 0.54 and 0.72. Ordinal 0 takes 0.72, giving 1440x1080, which
                    // covers the whole target. Ordinal 1 takes 0.54, giving 1080x810, which fits
                    // inside it.
                    var multiplier =
                        when (scale.ordinal) {
                            0 -> Math.max(widthPercent, heightPercent)
                            1 -> Math.min(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // With INEXACT precision the image is never scaled up: any multiplier above
                    // 1.0 is capped at 1.0.
                    if (decodeOptions.precision == Precision.INEXACT && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val isExact = multiplier == 1.0
                    options.inScaled = !isExact
                    if (!isExact) {
                        // BitmapFactory scales by inTargetDensity / inDensity. Using Int.MAX_VALUE
                        // on one side keeps rounding error in that ratio small; for 0.72, the
                        // target density becomes round(2147483647 × 0.72).
                        if (multiplier > 1.0) {
                            options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    // If the bounds pass found no positive size, the image is decoded at full size
                    // with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source after this second pass, so nothing can read the
                // image bytes after this point.
                var bitmap =
                    bufferedSource.use {
                        BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                    }
                val decodeException = exceptionCatchingSource.c as Exception?
                if (decodeException != null) {
                    throw decodeException
                }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The display's densityDpi is set as the bitmap density, replacing the density
                // BitmapFactory assigned.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        // The mirror is applied before the rotation because postScale and
                        // postRotate are applied in call order.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect =
                        RectF(
                            0.0f,
                            0.0f,
                            bitmap.width.toFloat(),
                            bitmap.height.toFloat(),
                        )
                    // mapRect gives the bounding box of the transformed image. Translating by its
                    // negative left and top moves it back to the origin; for example, a 90-degree
                    // turn about the center of a 400x300 bitmap gives left 50 and top -50.
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90 and 270 degrees the new bitmap is created with width and height
                    // swapped. The source config is kept, or ARGB_8888 when it is null.
                    val transformed =
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            Bitmap.createBitmap(
                                bitmap.width,
                                bitmap.height,
                                bitmap.config ?: Bitmap.Config.ARGB_8888,
                            )
                        } else {
                            Bitmap.createBitmap(
                                bitmap.height,
                                bitmap.width,
                                bitmap.config ?: Bitmap.Config.ARGB_8888,
                            )
                        }
                    Canvas(transformed).drawBitmap(bitmap, matrix, coil3.decode.m_2.a)
                    // The original bitmap is recycled once it has been drawn, so only the
                    // transformed bitmap remains referenced.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val image = coil3.o_2.c(BitmapDrawable(context.resources, bitmap))
                // The result is marked as sampled when the image was subsampled or density-scaled,
                // which includes any upscale above 1.0.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                coil3.decode.g_2(image, isSampled)
            }

            17 -> {
                val decoder = target as coil3.gif.e_2
                val decodeOptions = decoder.b
                // The source is prepared with true and closed by use once Movie has read its whole
                // input stream.
                val source = ImageSourceUtils.prepare(decoder.a, true)
                val movie = source.use { Movie.decodeStream(it.R().inputStream()) }
                // A null movie, or one with a zero or negative width or height, fails the decode.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // RGB_565 is chosen only for an opaque movie when ALLOW_RGB565 is set. Otherwise a
                // configured value for which f_2.h returns true becomes ARGB_8888, and any other
                // configured value is used as given.
                val config =
                    if (movie.isOpaque() &&
                        (coil3.o_2.e(decodeOptions, ImageOptions.ALLOW_RGB565) as Boolean)
                    ) {
                        Bitmap.Config.RGB_565
                    } else if (coil3.util.f_2.h(ImageOptions.bitmapConfig(decodeOptions))) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        coil3.o_2.e(decodeOptions, ImageOptions.BITMAP_CONFIG) as Bitmap.Config
                    }
                val movieDrawable = coil3.gif.g_2(movie, config, decodeOptions.scale)
                val repeatCount = (coil3.o_2.e(decodeOptions, coil3.gif.f_2.a) as Number).toInt()
                // The accepted repeat counts are -1 and above; anything lower throws before the
                // count is stored on the drawable.
                if (repeatCount < -1) {
                    throw IllegalArgumentException(
                        Messages.build("Invalid repeatCount: ", repeatCount).toString(),
                    )
                }
                movieDrawable.q = repeatCount
                val onAnimationStart = coil3.o_2.e(decodeOptions, coil3.gif.f_2.c) as (() -> Unit)?
                val onAnimationEnd = coil3.o_2.e(decodeOptions, coil3.gif.f_2.d) as (() -> Unit)?
                if (onAnimationStart != null || onAnimationEnd != null) {
                    movieDrawable.e.add(AnimationCallbacks(onAnimationStart, onAnimationEnd))
                }
                if (coil3.o_2.e(decodeOptions, coil3.gif.f_2.b) != null) {
                    throw ClassCastException()
                }
                movieDrawable.r = null
                movieDrawable.s = PixelOpacity.UNCHANGED
                movieDrawable.t = false
                // invalidateSelf runs after all the drawable's fields are set. The result is
                // always marked as not sampled.
                movieDrawable.invalidateSelf()
                coil3.decode.g_2(coil3.o_2.c(movieDrawable), false)
            }

            // Returns the value held by a.d on the target, cast to coil3.disk.h_2.
            18 -> (target as coil3.r_2).a.d.value as coil3.disk.h_2

            19 -> AliPayActivity.handlePayResult(target as AliPayActivity)

            20 -> {
                (target as Activity).finish()
                Unit
            }

            // getSystemService can return null, and that null is returned as is.
            21 -> (target as TelephonyHandler).context.getSystemService(TelephonyManager::class.java)

            22 -> {
                (target as SplashActivity).finishAffinity()
                Unit
            }

            23 -> {
                (target as BackgroundSettingViewModel).dispatch(BackgroundSettingAction)
                Unit
            }

            24 -> {
                (target as PhoneAuthViewModel).dispatch(PhoneAuthAction)
                Unit
            }

            25 -> {
                val artiProfileActivity = target as ArtiProfileActivity
                val window = artiProfileActivity.window
                val decorView = artiProfileActivity.window.decorView
                val keyboardController = androidx.core.view.D_2(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                (
                    if (sdkInt >= 35) {
                        androidx.core.view.D0_2(window, keyboardController)
                    } else if (sdkInt >= 30) {
                        androidx.core.view.C0(window, keyboardController)
                    } else {
                        androidx.core.view.B0_2(window, keyboardController)
                    }
                    ).j(false)
                Unit
            }

            26 -> {
                val myProfileActivity = target as MyProfileActivity
                val window = myProfileActivity.window
                val decorView = myProfileActivity.window.decorView
                val keyboardController = androidx.core.view.D_2(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                (
                    if (sdkInt >= 35) {
                        androidx.core.view.D0_2(window, keyboardController)
                    } else if (sdkInt >= 30) {
                        androidx.core.view.C0(window, keyboardController)
                    } else {
                        androidx.core.view.B0_2(window, keyboardController)
                    }
                    ).j(false)
                Unit
            }

            27 -> {
                (target as EditStatusViewModel).dispatch(EditStatusAction)
                Unit
            }

            28 -> {
                // This is the only branch whose cast is nullable: a null target does nothing and
                // returns Unit, while a non-null target is cast again before a() is called.
                val owner = target as androidx.compose.ui.platform.M0_2?
                if (owner != null) {
                    (owner as androidx.compose.ui.platform.i0_2).a()
                }
                Unit
            }

            else -> {
                (target as EmoticonSettingViewModel).dispatch(EmoticonSettingAction)
                Unit
            }
        }
}
