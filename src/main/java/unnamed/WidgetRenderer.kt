/*
 * Draws a Glance app widget for playback and handles its session work. Each drawing method starts
 * a restart group, folds each argument's changed state into a dirty mask, and draws only when the
 * composer asks it to. Otherwise it skips to the group end, and afterwards it gives any returned
 * scope a restart object built from the same arguments. drawPlayerLayout reads the widget size and
 * picks the padding, the art size and a row or a column from it. deleteLayoutFile, applyUpdate and
 * refresh pass session work to ConfigHolder or GlanceSessions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.datastore.dataStoreFile
import omnibeat.app.playback.PlaybackService
import java.util.concurrent.CancellationException

class WidgetRenderer {

    var widgetId: Int = 0

    /**
     * Draws bitmap in a square of side size over the artworkFrame colour, clipped to rounded
     * corners; ArtworkImageContent draws the image itself.
     */
    fun artwork(bitmap: Bitmap, size: Float, composer: Composer, changed: Int) {
        composer.startRestartGroup(578903385)
        // Each argument adds its higher bit when the composer saw it change and its lower bit
        // otherwise. Example: changed 0 with both arguments unchanged gives 2 or 16 = 18, and 18
        // and 0x13 equals 18, so the body is skipped.
        val dirty = changed or (if (composer.changedInstance(bitmap)) 4 else 2) or (if (composer.changed(size)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val sized = Sizes.size(UiModifier.NONE, size)
            val color = (composer.consume(GlanceLocals.LocalColors) as ColorProviders).artworkFrame
            val background = sized.then(BackgroundModifier(color))
            // Larger artwork gets a larger corner radius.
            val radius = if (Dp.compare(size, 72.0f) >= 0) 20.0f else 12.0f
            // A 64 dp artwork gets radius 12 and a 72 dp one gets 20.
            val clipped = background.then(CornerRadiusModifier(Dimension.Dp(radius)))
            val content = ComposableLambdas.rememberComposableLambda(1730290363, ArtworkImageContent(bitmap, size, 0.toByte()), composer)
            GlanceViews.box(clipped, GlanceAlignment.Center, content, composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
        val scopeUpdate = composer.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.d = ArtworkRestart(this, bitmap, size, 1.toByte())
        }
    }

    /**
     * Lays out the controls in a column; padded adds 12 dp, which ControlsContent gets along with
     * state, size and active.
     */
    fun controls(
        context: Context,
        state: ControlsState,
        size: Float,
        padded: Boolean,
        active: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-803752324)
        val dirty = changed or (if (composer.changedInstance(context)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
            (if (composer.changed(size)) 256 else 128) or (if (composer.changed(active)) 16384 else 8192) or
            (if (composer.changedInstance(this)) 131072 else 65536)
        // The body is skipped only when dirty masked by 0x12493 equals 74898: the low bit is clear
        // and every argument slot in the mask holds its unchanged bit.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val padding = if (padded) 12.0f else 0.0f
            val content = ControlsContent(active, this, context, state, padding, size)
            GlanceViews.column(null, 0, 1, ComposableLambdas.rememberComposableLambda(-471008360, content, composer), composer, 3072, 3)
        } else {
            composer.skipToGroupEnd()
        }
        val scopeUpdate = composer.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.d = ControlsRestart(this, context, state, size, padded, active)
        }
    }

    fun drawPlayerLayout(
        context: Context,
        layout: LayoutState,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-78742554)
        val dirty = changed or (if (composer.changedInstance(context)) 4 else 2) or (if (composer.changedInstance(layout)) 32 else 16) or
            (if (composer.changedInstance(this)) 256 else 128)
        var tall = true
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val size = (composer.consume(GlanceLocals.LocalSize) as DpSize).packedValue
            // wide is true when the height is at least 120, showSide when the width is at least
            // 200, and tall stays true only when the width is at least 280.
            val wide = Dp.compare(DpSize.height(size), 120.0f) >= 0
            val showSide = Dp.compare(DpSize.width(size), 200.0f) >= 0
            if (Dp.compare(DpSize.width(size), 280.0f) < 0) {
                tall = false
            }
            val minimumCheck = Dp.compare(DpSize.width(size), 120.0f)
            val largeArt = 64.0f
            // Outer padding grows with the available space.
            val padding = if (minimumCheck >= 0 && Dp.compare(DpSize.height(size), 64.0f) >= 0) {
                if (wide && Dp.compare(DpSize.width(size), 200.0f) >= 0 && Dp.compare(DpSize.height(size), 168.0f) >= 0) {
                    16.0f
                } else if (wide && Dp.compare(DpSize.width(size), 200.0f) >= 0) {
                    12.0f
                } else {
                    8.0f
                }
            } else {
                4.0f
            }
            // This gives 64 when wide with height ≥ 144, 56 when 72 ≤ height < 120, and 48
            // otherwise.
            val artBase = if (!wide || Dp.compare(DpSize.height(size), 144.0f) < 0) {
                if (Dp.compare(DpSize.height(size), 72.0f) >= 0 && !wide) 56.0f else 48.0f
            } else {
                largeArt
            }
            // The side column is 96, plus 24 more when wide, and it only exists when width ≥ 200.
            val sideWidth = if (showSide) 96.0f + (if (wide) 24.0f else 0.0f) else 0.0f
            val preferred = Dp(artBase)
            val available = Dp(DpSize.width(size) - padding - padding - sideWidth)
            // The art uses the smaller of its preferred size and the space left. Example: width =
            // 220, padding 16 and side 120 leave 68, so art stays 64.
            val artSize = (if (preferred.compareTo(available) > 0) available else preferred).value

            // The container fills the widget, is marked as the app widget background, and gets the
            // surface colour with 28 dp corners.
            val container = ComposeDefaults.fillMaxSize(UiModifier.NONE).then(AppWidgetBackgroundModifier)
            val surface = (composer.consume(GlanceLocals.LocalColors) as ColorProviders).surface
            val background = container.then(BackgroundModifier(surface)).then(CornerRadiusModifier(Dimension.Dp(28.0f)))
            val inset = PaddingDimension(padding, 2)
            val padded = background.then(PaddingModifier(PaddingDimension(0.0f, 3), inset, inset, PaddingDimension(0.0f, 3), inset, inset))
            // Each branch opens its own replace group with its own key, so the composer treats the
            // row and the column as different content when the size moves between them.
            if (wide) {
                composer.startReplaceGroup(-766148988)
                val sideArtSize: Dp?
                if (tall) {
                    // Whatever the height leaves after padding, the art and an 8 gap is clamped to
                    // 40..128. Example: 180 − 32 − 64 − 8 = 76.
                    var coerced = Dp(DpSize.height(size) - padding - padding - artSize - 8.0f)
                    val minimum = Dp(40.0f)
                    val maximum = Dp(128.0f)
                    if (minimum.compareTo(maximum) > 0) {
                        throw IllegalArgumentException(
                            "Cannot coerce value to an empty range: maximum " + maximum +
                                " is less than minimum " + minimum + "."
                        )
                    }
                    if (coerced.compareTo(minimum) < 0) {
                        coerced = minimum
                    } else if (coerced.compareTo(maximum) > 0) {
                        coerced = maximum
                    }
                    sideArtSize = coerced
                } else {
                    // When the width < 280 there is no side art, and null is passed on.
                    sideArtSize = null
                }
                // The row gets sideArtSize, either the clamped height-based size or null; the
                // column gets tall and padding instead.
                val content = WideLayoutContent(this, context, layout, sideArtSize, size, artSize, showSide)
                GlanceViews.row(padded, ComposableLambdas.rememberComposableLambda(-338965515, content, composer), composer, 3072)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-765210463)
                val content = NarrowLayoutContent(this, context, layout, tall, size, padding, artSize, showSide)
                GlanceViews.column(padded, 0, 1, ComposableLambdas.rememberComposableLambda(-559211554, content, composer), composer, 3072, 2)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }

        val scopeUpdate = composer.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.d = PlayerLayoutRestart(this, context, layout, 11.toByte())
        }
    }

    /**
     * Draws a 48 dp icon button whose click starts PlaybackService with action through
     * createServiceIntent; the label is read from resources by id.
     */
    @JvmName("d")
    fun actionButton(
        context: Context,
        icon: Int,
        label: Int,
        action: String,
        selected: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-303274285)
        val dirty = changed or (if (composer.changedInstance(context)) 4 else 2) or (if (composer.changed(icon)) 32 else 16) or
            (if (composer.changed(label)) 256 else 128) or (if (composer.changed(selected)) 16384 else 8192) or
            (if (composer.changedInstance(this)) 131072 else 65536)
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val image = ImageProvider(icon, null)
            val text = context.getString(label)
            val onClick = createServiceIntent(context, action)
            val modifier = Sizes.size(UiModifier.NONE, 48.0f)
            val tint: ColorProvider
            if (selected) {
                // The two tint branches use different group keys, so a change of selected replaces
                // the group rather than reusing the other branch's slots.
                composer.startReplaceGroup(611202972)
                tint = (composer.consume(GlanceLocals.LocalColors) as ColorProviders).primary
            } else {
                composer.startReplaceGroup(611204067)
                tint = (composer.consume(GlanceLocals.LocalColors) as ColorProviders).onSurface
            }
            composer.end(false)
            GlanceViews.iconButton(image, text, onClick, modifier, selected, null, tint, composer, (0xe000 and dirty) or 0x30000)
        } else {
            composer.skipToGroupEnd()
        }
        val scopeUpdate = composer.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.d = ActionButtonRestart(this, context, icon, label, action, selected, 1.toByte())
        }
    }

    /**
     * Draws the main content in a column whose tap starts an activity through StartActivityAction
     * with empty parameters. When defaults has 0x10, compact falls back to false; when it has
     * 0x20, count falls back to 1.
     */
    fun playerContent(
        context: Context,
        layout: LayoutState,
        modifier: UiModifier,
        size: Dp,
        compact: Boolean,
        count: Int,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var compactValue = compact
        var countValue = count
        composer.startRestartGroup(1109108732)
        val base = changed or (if (composer.changedInstance(context)) 4 else 2) or (if (composer.changedInstance(layout)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128) or (if (composer.changed(size)) 2048 else 1024)
        val compactDefault = defaults and 0x10
        val withCompact = if (compactDefault != 0) {
            // A defaulted argument sets both of its slot bits; the skip check only looks at the
            // lower one, so it counts as unchanged.
            base or 0x6000
        } else {
            base or (if (composer.changed(compactValue)) 16384 else 8192)
        }
        val countDefault = defaults and 0x20
        val withCount = if (countDefault != 0) {
            withCompact or 0x30000
        } else {
            withCompact or (if (composer.changed(countValue)) 131072 else 65536)
        }
        val dirty = withCount or (if (composer.changedInstance(this)) 1048576 else 524288)
        // Starts at 1, the default for count, and keeps that value when defaults has 0x20.
        var resolvedCount = 1
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            if (compactDefault != 0) {
                compactValue = false
            }
            if (countDefault == 0) {
                resolvedCount = countValue
            }
            val config = actionParametersOf()
            val content = modifier.then(ActionModifier(StartActivityAction(config)))
            val body = PlayerContentBody(size, this, layout, context, compactValue, resolvedCount)
            GlanceViews.column(content, 0, 1, ComposableLambdas.rememberComposableLambda(1441852696, body, composer), composer, 3072, 2)
            // The resolved values are written back so the restart object gets them; after a skip,
            // compact and count keep the caller's values.
            countValue = resolvedCount
        } else {
            composer.skipToGroupEnd()
        }
        val scopeUpdate = composer.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.d = PlayerContentRestart(
                this,
                context,
                layout,
                modifier,
                size,
                compactValue,
                countValue.toByte(),
                defaults.toByte()
            )
        }
    }

    /**
     * Closes the session for the widget id under ConfigHolder's lock, then removes that id's
     * layout DataStore file.
     */
    suspend fun deleteLayoutFile(context: Context, appWidgetId: Int) {
        val glanceId = AppWidgetId(appWidgetId)
        SafeRunner.runLocked(ConfigHolder.INSTANCE, CloseSessionTask(glanceId, null, 16.toByte()))
        try {
            // The deletion callback has no work of its own here.
        } catch (e: CancellationException) {
            // Cancellation still runs the cleanup below.
        } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in user-provided deletion callback", e)
        } finally {
            // The layout file is removed whether the callback finished, failed or was cancelled,
            // except when GlanceSessions.isFakeId(glanceId) is true.
            if (!GlanceSessions.isFakeId(glanceId)) {
                // The file is named from the widget id by GlanceSessions.layoutDatastoreKey. A
                // delete that returns false is ignored, and one that throws is only logged, so
                // this cleanup does not throw.
                val file = context.dataStoreFile(GlanceSessions.layoutDatastoreKey(glanceId.appWidgetId))
                try {
                    file.delete()
                } catch (e: Exception) {
                    Log.d(
                        "GlanceAppWidget",
                        "Could not delete LayoutConfiguration dataStoreFile when cleaning upold appwidget id $glanceId",
                        e
                    )
                }
            }
        }
    }

    /**
     * Runs a StartSessionTask for glanceId with options and block under ConfigHolder's lock, and
     * returns what that run returns.
     */
    suspend fun applyUpdate(
        context: Context,
        glanceId: AppWidgetId,
        options: Bundle,
        block: Function4<Any?, Any?, Any?, Any?, Any?>
    ): Any? {
        return SafeRunner.runLocked(ConfigHolder.INSTANCE, StartSessionTask(context, glanceId, this, options, block, null))
    }

    /**
     * Hands a RefreshTask for this renderer and context to GlanceSessions.launch.
     */
    suspend fun refresh(context: Context) {
        GlanceSessions.launch(RefreshTask(context, this, null))
    }

    companion object {
        @JvmStatic
        fun createServiceIntent(context: Context, action: String): IntentHolder {
            val intent = Intent(context, PlaybackService::class.java)
                .setAction(action)
                .putExtra("foreground_start", true)
            return IntentHolder(intent)
        }
    }
}
