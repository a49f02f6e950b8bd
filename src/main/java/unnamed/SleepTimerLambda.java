/*
 * Draws one of two composable bodies, chosen by the variant byte j. Variant 0 lays out a
 * sleep-timer editor: a vertically scrolling, padded column holding a row of hour, minute and
 * second number fields split from the total in k, a flow row of presets, and a full-width start or
 * stop button, with each callback remembered in composer slots and rebuilt only when its inputs
 * change. Other variants cast n, o and p to a WidgetRenderer, a Context and a String and forward
 * them, with k, l and m, to WidgetRenderer.d. Fields other than j are mutable and set after
 * construction, so the caller must fill them for the chosen variant before invoke runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import omnibeat.app.R;

/**
 * The variant byte j picks what invoke does. Variant 0 builds the timer editor, and any other value
 * draws through WidgetRenderer. The meaning of fields k through p depends on the variant.
 */
public final class SleepTimerLambda implements Function2 {
    /**
     * Variant 0 casts it to the Function0 that stops the timer; other variants cast it to the
     * WidgetRenderer.
     */
    public Object n;
    /**
     * Variant 0 reads it as the Function1 that starts the timer; other variants read it as the
     * Context.
     */
    public Object o;
    /**
     * Variant 0 reads it as the MutableIntState holding the chosen duration; other variants read
     * it as the text passed to the renderer.
     */
    public Object p;
    /**
     * Variant 0 treats it as a total in seconds and splits it into the three fields; other
     * variants pass it as the renderer's first int.
     */
    public int k;
    /**
     * Variant 0 stores it in each field's alignment line and uses it as their change key; other
     * variants pass it as the renderer's second int.
     */
    public int l;
    /**
     * Variant 0 treats it as the running flag, which locks the fields and switches the button
     * between start and stop; other variants pass it through as the boolean.
     */
    public boolean m;
    public final byte j;

    /**
     * Only the variant is fixed here; n, o and p stay null and the numbers stay zero or false
     * until the caller assigns them.
     */
    public SleepTimerLambda(byte variant) {
        this.j = variant;
    }

    @Override
    public final Object invoke(Object input, Object flags) {
        Object unit = Unit.INSTANCE;
        switch (this.j) {
            case 0:
                {
                    // All fields are cast up front, so a wrongly typed field fails here before any
                    // node is opened.
                    boolean running = this.m;
                    Function0 onStop = (Function0) this.n;
                    Function1 onStart = (Function1) this.o;
                    MutableIntState durationState = (MutableIntState) this.p;
                    int totalSeconds = this.k;
                    int sizeValue = this.l;
                    Composer playerState = (Composer) input;
                    int intValue = (Integer) flags;
                    // Bit 0 of flags and whether its low two bits equal 2 gate the output. When
                    // the check fails, only skipToGroupEnd runs.
                    if (playerState.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        HorizontalAlignment alignment = HorizontalAlignment.CENTER;
                        // Items in the column are spaced 18 apart and centered horizontally; the
                        // column fills the screen, scrolls vertically and is padded by 22 on every
                        // side.
                        Arrangement.SpacedAligned spacing = Arrangement.spacedBy(18.0F);
                        // The column opened here is closed by end(true) at the end of this branch.
                        // The row opened inside it is closed by the end(true) after the seconds
                        // field.
                        UiModifier columnModifier = Paddings.padAll(ScrollModifiers.verticalScroll(ComposeDefaults.FillMaxSize,
                                ScrollModifiers.rememberScrollState(playerState)), 22.0F);
                        LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(spacing, alignment, playerState, 48);
                        int hashCode = Long.hashCode(playerState.compoundKeyHash);
                        LocalMap locals = playerState.currentLocalMap();
                        UiModifier columnMaterialized = ModifierOps.materialize(playerState, columnModifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        playerState.startReusableNode();
                        boolean inserting = playerState.inserting;
                        NodeFactory factory = NodeFactory.LAYOUT;
                        if (inserting) {
                            playerState.createNode(factory);
                        } else {
                            playerState.useNode();
                        }
                        NodeSetter setPolicy = NodeSetter.MEASURE_POLICY;
                        NodeUpdates.set(setPolicy, playerState, columnPolicy);
                        NodeSetter setLocals = NodeSetter.LOCALS;
                        NodeUpdates.set(setLocals, playerState, locals);
                        Integer integer = hashCode;
                        NodeSetter setHash = NodeSetter.KEY_HASH;
                        NodeUpdates.set(setHash, playerState, integer);
                        NodeUpdates.finishKey(playerState);
                        NodeSetter setModifier = NodeSetter.MODIFIER;
                        NodeUpdates.set(setModifier, playerState, columnMaterialized);
                        Bias rowAlignment = Bias.CENTER;
                        UiModifier base = UiModifier.NONE;
                        UiModifier rowModifier = Sizes.fillMaxWidth(base, 1.0F);
                        // The row fills the width and lays its children out from START with a
                        // center bias; it holds the three fields and the two colon separators.
                        LayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangement.START, rowAlignment, playerState, 48);
                        int rowHash = Long.hashCode(playerState.compoundKeyHash);
                        LocalMap rowLocals = playerState.currentLocalMap();
                        UiModifier rowMaterialized = ModifierOps.materialize(playerState, rowModifier);
                        playerState.startReusableNode();
                        if (playerState.inserting) {
                            playerState.createNode(factory);
                        } else {
                            playerState.useNode();
                        }
                        NodeUpdates.set(setPolicy, playerState, rowPolicy);
                        NodeUpdates.set(setLocals, playerState, rowLocals);
                        // The row stores its key hash through setHashIfChanged rather than the
                        // set-then-finishKey pair used for the column above.
                        NodeHelpers.setHashIfChanged(rowHash, playerState, setHash, playerState);
                        NodeUpdates.set(setModifier, playerState, rowMaterialized);
                        // Worked example: k = 3725 gives 3725 / 3600 = 1 hour, then 3725 / 60 = 62
                        // and 62 % 60 = 2 minutes, and 3725 % 60 = 5 seconds, shown as 1 : 2 : 5.
                        int hours = totalSeconds / 3600;
                        // While running, all three fields are read-only.
                        boolean editable = !running;
                        String hoursLabel = ComposeHelpers.getStringResource(R.string.sleep_timer_hours, new Object[0], playerState);
                        // Each field's setter is keyed on durationState and uses its own
                        // SleepTimerFieldSetter variant: 2 for hours, 3 for minutes, 1 for seconds.
                        boolean hoursChanged = playerState.changed(durationState);
                        Object cachedHours = playerState.rememberedValue();
                        EmptyMarker empty = EmptyMarker.EMPTY;
                        // The first pass finds the EMPTY marker and builds the setter; later
                        // passes reuse it unless durationState is a different instance.
                        if (hoursChanged || cachedHours == empty) {
                            SleepTimerFieldSetter setter = new SleepTimerFieldSetter((byte) 2);
                            cachedHours = setter;
                            setter.duration = durationState;
                            VarHandle.storeStoreFence();
                            playerState.updateRememberedValue(cachedHours);
                        }
                        Function1 onHoursChange = (Function1) cachedHours;
                        UiModifier hoursModifier = RowScopeInstance.weight();
                        // Each field's alignment line holds sizeValue, so a change in it rebuilds
                        // that line; the three fields keep their own copies in separate slots.
                        boolean hoursSizeChanged = playerState.changed(sizeValue);
                        Object cachedHoursSize = playerState.rememberedValue();
                        if (hoursSizeChanged || cachedHoursSize == empty) {
                            FieldAlignmentLine sizing = new FieldAlignmentLine((byte) 2);
                            cachedHoursSize = sizing;
                            sizing.k = sizeValue;
                            VarHandle.storeStoreFence();
                            playerState.updateRememberedValue(cachedHoursSize);
                        }
                        Function1 hoursSizing = (Function1) cachedHoursSize;
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // Hours are capped at 23, while minutes and seconds below are capped at
                        // 59; the modifier weights the field in the row and aligns it by the
                        // remembered line.
                        MaterialViews.numberField(hours, editable, 23, hoursLabel, onHoursChange, rowScope.alignBy(hoursModifier, hoursSizing), playerState, 384);
                        long separatorColor = ColorScheme.onSurface(playerState);
                        long separatorSize = TextSizes.timerSeparator;
                        // The separator's alignment line has no inputs, so it is built on the
                        // first pass only and reused afterwards.
                        Object cachedSeparator = playerState.rememberedValue();
                        if (cachedSeparator == empty) {
                            cachedSeparator = new SeparatorAlignmentLine((byte) 5);
                            playerState.updateRememberedValue(cachedSeparator);
                        }
                        TextViews.text(":", rowScope.alignBy(base, (Function1) cachedSeparator), separatorColor, separatorSize, null, 0L, null, 0L, 0, false, 0, 0, null, playerState, 6, 0, 262120);
                        int minutes = totalSeconds / 60 % 60;
                        String minutesLabel = ComposeHelpers.getStringResource(R.string.sleep_timer_minutes, new Object[0], playerState);
                        boolean minutesChanged = playerState.changed(durationState);
                        Object cachedMinutes = playerState.rememberedValue();
                        if (minutesChanged || cachedMinutes == empty) {
                            SleepTimerFieldSetter setter = new SleepTimerFieldSetter((byte) 3);
                            cachedMinutes = setter;
                            setter.duration = durationState;
                            VarHandle.storeStoreFence();
                            playerState.updateRememberedValue(cachedMinutes);
                        }
                        Function1 onMinutesChange = (Function1) cachedMinutes;
                        UiModifier minutesModifier = RowScopeInstance.weight();
                        boolean minutesSizeChanged = playerState.changed(sizeValue);
                        Object cachedMinutesSize = playerState.rememberedValue();
                        if (minutesSizeChanged || cachedMinutesSize == empty) {
                            FieldAlignmentLine sizing = new FieldAlignmentLine((byte) 2);
                            cachedMinutesSize = sizing;
                            sizing.k = sizeValue;
                            VarHandle.storeStoreFence();
                            playerState.updateRememberedValue(cachedMinutesSize);
                        }
                        MaterialViews.numberField(minutes, editable, 59, minutesLabel, onMinutesChange, rowScope.alignBy(minutesModifier, (Function1) cachedMinutesSize), playerState, 384);
                        long secondSeparatorColor = ColorScheme.onSurface(playerState);
                        Object cachedSecondSeparator = playerState.rememberedValue();
                        if (cachedSecondSeparator == empty) {
                            // The second colon uses its own variant and its own slot, so the two
                            // separators are not interchangeable when the row is reordered.
                            cachedSecondSeparator = new SeparatorAlignmentLine((byte) 6);
                            playerState.updateRememberedValue(cachedSecondSeparator);
                        }
                        TextViews.text(":", rowScope.alignBy(base, (Function1) cachedSecondSeparator), secondSeparatorColor, separatorSize, null, 0L, null, 0L, 0, false, 0, 0, null, playerState, 6, 0,
                                262120);
                        int seconds = totalSeconds % 60;
                        String secondsLabel = ComposeHelpers.getStringResource(R.string.sleep_timer_seconds, new Object[0], playerState);
                        boolean secondsChanged = playerState.changed(durationState);
                        Object cachedSeconds = playerState.rememberedValue();
                        if (secondsChanged || cachedSeconds == empty) {
                            SleepTimerFieldSetter setter = new SleepTimerFieldSetter((byte) 1);
                            cachedSeconds = setter;
                            setter.duration = durationState;
                            VarHandle.storeStoreFence();
                            playerState.updateRememberedValue(cachedSeconds);
                        }
                        Function1 onSecondsChange = (Function1) cachedSeconds;
                        UiModifier secondsModifier = RowScopeInstance.weight();
                        boolean secondsSizeChanged = playerState.changed(sizeValue);
                        Object cachedSecondsSize = playerState.rememberedValue();
                        if (secondsSizeChanged || cachedSecondsSize == empty) {
                            FieldAlignmentLine sizing = new FieldAlignmentLine((byte) 2);
                            cachedSecondsSize = sizing;
                            sizing.k = sizeValue;
                            VarHandle.storeStoreFence();
                            playerState.updateRememberedValue(cachedSecondsSize);
                        }
                        MaterialViews.numberField(seconds, editable, 59, secondsLabel, onSecondsChange, rowScope.alignBy(secondsModifier, (Function1) cachedSecondsSize), playerState, 384);
                        playerState.end(true);
                        Arrangement.GroupAlignment spacingAlignment = new Arrangement.GroupAlignment((byte) 9);
                        VarHandle.storeStoreFence();
                        // Presets are spaced 9 apart both across and down; across, the spacing
                        // also carries a GroupAlignment of variant 9.
                        Arrangement.SpacedAligned horizontalSpacing =
                                new Arrangement.SpacedAligned(9.0F, true, spacingAlignment);
                        Arrangement.SpacedAligned verticalSpacing = Arrangement.spacedBy(9.0F);
                        // The preset lambda gets the same running flag and durationState as the
                        // fields and is remembered under its own fixed key.
                        SleepTimerPresets presets = new SleepTimerPresets((byte) 1);
                        presets.running = running;
                        presets.duration = durationState;
                        VarHandle.storeStoreFence();
                        MaterialViews.flowRow(null, horizontalSpacing, verticalSpacing, null, 0, 0, ComposableLambdas.rememberComposableLambda(1351921575, presets, playerState), playerState, 1572864, 57);
                        // Label and icon both switch on running: stop text and stop icon while
                        // running, start text and play icon otherwise.
                        String buttonLabel = ComposeHelpers.getStringResource(running ? R.string.sleep_timer_stop : R.string.sleep_timer_start, new Object[0], playerState);
                        ImagePainter icon = PainterResources.load(running ? R.drawable.ic_stop : R.drawable.ic_play_arrow, playerState, 0);
                        // While running, the button always stays enabled so the timer can be
                        // stopped. Otherwise it needs durationState.getIntValue() above 0, so a zero
                        // duration cannot be started.
                        boolean enabled = running || durationState.getIntValue() > 0;
                        UiModifier buttonModifier = Sizes.fillMaxWidth(base, 1.0F);
                        // Using | instead of || runs all four changed calls on every pass, so the
                        // composer reads the same slots each time.
                        boolean buttonChanged = playerState.changed(running) | playerState.changed(onStop)
                                | playerState.changed(onStart) | playerState.changed(durationState);
                        Object cachedClick = playerState.rememberedValue();
                        if (buttonChanged || cachedClick == empty) {
                            // The click handler takes onStop and onStart under those names; keep that
                            // mapping if the fields are reordered.
                            SleepTimerButtonClick click = new SleepTimerButtonClick((byte) 1);
                            cachedClick = click;
                            click.running = running;
                            click.onStop = onStop;
                            click.onStart = onStart;
                            click.duration = durationState;
                            VarHandle.storeStoreFence();
                            playerState.updateRememberedValue(cachedClick);
                        }
                        // The button spans the width and uses the enabled flag and icon computed
                        // above; the trailing ints are flag values passed unchanged.
                        MaterialViews.iconButton(buttonLabel, (Function0) cachedClick, buttonModifier, enabled, icon, null, null, playerState, 33152, 96);
                        // Closes the column, which by now holds the row, the flow row and the
                        // button.
                        playerState.end(true);
                    } else {
                        // Nothing is emitted, and this group's earlier output stays in place.
                        playerState.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any byte other than 0 lands here, and the fields are cast to the renderer's
                    // argument types, so a mismatch fails at the cast.
                    WidgetRenderer widgetRenderer = (WidgetRenderer) this.n;
                    Context context = (Context) this.o;
                    int primary = this.k;
                    int secondary = this.l;
                    String text = (String) this.p;
                    boolean flag = this.m;
                    Composer playerState = (Composer) input;
                    ((Integer) flags).getClass();
                    // The incoming flags are not forwarded; the renderer receives flags built from
                    // a constant through StateUtils.changedFlags.
                    widgetRenderer.d(context, primary, secondary, text, flag, playerState, StateUtils.changedFlags(3073));
                    return unit;
                }
        }
    }
}
